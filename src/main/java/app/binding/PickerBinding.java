/*
 * Binds a three-wheel time picker layout to a TimePickerModel in both directions. Model
 * notifications map each field id to one dirty bit, or to several for one id. setViewModel and the
 * two click-listener setters set bits of their own. executeBindings calls only the model getters
 * whose bits are set and pushes the values into the hour, minute and AM/PM pickers through
 * ViewBindings. In the other direction, the three InverseBindingListener fields are installed
 * during a full rebind and copy a wheel's value back into whatever model is current. Bit 0x8000
 * stands for a full rebind and appears in every mask that executeBindings tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.dialog.TimePickerModel;

public class PickerBinding extends TimePickerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NumberPicker firstPicker;
    @NonNull
    private final NumberPicker secondPicker;
    @NonNull
    private final NumberPicker thirdPicker;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    /**
     * Reads the hour wheel's value and writes it to the model. The model is read from the field at
     * each call, so after setViewModel edits go to the new model, and with no model the edit is
     * dropped.
     */
    private InverseBindingListener firstPickerValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hour
            //         is viewModel.setHour((int) value)
            int value = ViewBindings.getPickerValue(firstPicker);
            // Set value of hour
            TimePickerModel vm = viewModel;
            // If the View Model is not null
            if (vm != null) {
                // Then set the hour
                vm.setHour(value);
            }
        }
    };
    /**
     * Same pattern for the minute wheel, writing through setMinuteValue.
     */
    private InverseBindingListener secondPickerValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.minuteValue
            //         is viewModel.setMinuteValue((int) value)
            int value = ViewBindings.getPickerValue(secondPicker);
            // Set the Minute Value
            TimePickerModel vm = viewModel;
            // If the View Model is not null
            if (vm != null) {
                // Then set
                vm.setMinuteValue(value);
            }
        }
    };
    /**
     * Same pattern for the AM/PM wheel, writing through setAmPm.
     */
    private InverseBindingListener thirdPickerValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amPm
            //         is viewModel.setAmPm((int) value)
            int value = ViewBindings.getPickerValue(thirdPicker);
            // Set the am pm value
            TimePickerModel vm = viewModel;
            // If the view model is not null
            if (vm != null) {
                // Then set the am pm
                vm.setAmPm(value);
            }
        }
    };
    /**
     * Bit layout: 0x1 means the model was replaced or fully changed, 0x2 the next listener, 0x4
     * the back listener, 0x8 to 0x4000 one model property each, and 0x8000 a full rebind. The
     * initial -1 keeps every bit set until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 3 are the hour, minute and AM/PM pickers, 4 is the
        // next button and 5 the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed field slot, and slot 0 holds the model.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstPicker = (NumberPicker) bindings[1];
        this.firstPicker.setTag(null);
        this.secondPicker = (NumberPicker) bindings[2];
        this.secondPicker.setTag(null);
        this.thirdPicker = (NumberPicker) bindings[3];
        this.thirdPicker.setTag(null);
        this.firstButton = (Button) bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[5];
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8000 is set. Because every mask in executeBindings includes it, this one bit
            // redoes all reads and view updates and reinstalls the listeners.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    private boolean onViewModelChanged(TimePickerModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, which every model-dependent mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 418) {
            // Sets nine bits at once: 0x8, 0x10, 0x20, 0x80, 0x100, 0x400, 0x1000, 0x2000 and
            // 0x4000. Every wheel's min, max and value are re-read, but the three formatters are
            // not. It is the only field id that sets 0x20, the hour value.
            synchronized (this) {
                mDirtyFlags |= 0x75b8L;
            }
            return true;
        } else if (fieldId == 533) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 419) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 547) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 535) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 549) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 548) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 532) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown field ids leave the flags unchanged and report no change to the caller.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    return onViewModelChanged((TimePickerModel) object, fieldId);
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 582 selects the next listener, 580 the back listener and 1023 the model. Any other id
        // returns false, and a value of the wrong type makes the cast throw.
        if (582 == variableId) {
            setNextClickListener((android.view.View.OnClickListener) variable);
        } else if (580 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        } else if (1023 == variableId) {
            setViewModel((TimePickerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the back button click listener
     */
    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            // Bit 0x4 reaches only the back button update, because the model-reading block is
            // gated by 0xfff9, which leaves out 0x4 and 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(580);
        super.requestRebind();
    }

    /**
     * Sets the on next click listener
     */
    @Override
    public void setNextClickListener(@Nullable View.OnClickListener NextClickListener) {
        this.nextClickListener = NextClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(582);
        super.requestRebind();
    }

    /**
     * Set the viewModel
     */
    @Override
    public void setViewModel(@Nullable TimePickerModel viewModel) {
        // Observes the model in slot 0 so its notifications reach onFieldChange. It then sets 0x1,
        // which is part of every mask guarding a getter call.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means notifications arriving while
            // views update mark new bits for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener nextClickListener = this.nextClickListener;
        app.dialog.TimePickerModel viewModel = this.viewModel;
        boolean dirtyFlags8004 = (dirtyFlags & 0x8004L) != 0;
        boolean dirtyFlags8002 = (dirtyFlags & 0x8002L) != 0;
        int viewModelHour = 0;
        android.widget.NumberPicker.Formatter viewModelHour12Formatter = null;
        int viewModelMinAmPm = 0;
        int viewModelMinHour = 0;
        int viewModelMaxHour = 0;
        int viewModelAmPm = 0;
        int viewModelMaxAmPm = 0;
        int viewModelMinuteValue = 0;
        int viewModelMaxMinuteIndex = 0;
        int viewModelMinMinuteIndex = 0;
        android.widget.NumberPicker.Formatter viewModelMinuteFormatter = null;
        android.widget.NumberPicker.Formatter viewModelAmPmFormatter = null;
        // 0xfff9 is every bit but 0x2 and 0x4, so changing only a click listener skips all model
        // reads. Each getter below runs only if its own bit, 0x1 or 0x8000 is set, and a null
        // model yields 0 or a null formatter.
        if ((dirtyFlags & 0xfff9L) != 0) {
            // read viewModel.hour
            viewModelHour = ((dirtyFlags & 0x8021L) != 0) && (viewModel != null) ? viewModel.getHour() : 0;
            // Example: flags of 0x40 after field id 419 pass the 0xfff9 gate and the 0x8041 test,
            // so only the hour formatter is fetched. Each view update below tests the same mask as
            // its read, so the default values left in the other locals are never pushed.
            viewModelHour12Formatter = ((dirtyFlags & 0x8041L) != 0) && (viewModel != null) ? viewModel.getHour12Formatter() : null;
            viewModelMinAmPm = ((dirtyFlags & 0x9001L) != 0) && (viewModel != null) ? viewModel.getMinAmPm() : 0;
            viewModelMinHour = ((dirtyFlags & 0x8009L) != 0) && (viewModel != null) ? viewModel.getMinHour() : 0;
            viewModelMaxHour = ((dirtyFlags & 0x8011L) != 0) && (viewModel != null) ? viewModel.getMaxHour() : 0;
            // read viewModel.amPm
            viewModelAmPm = ((dirtyFlags & 0xc001L) != 0) && (viewModel != null) ? viewModel.getAmPm() : 0;
            // read viewModel.maxAmPm
            viewModelMaxAmPm = ((dirtyFlags & 0xa001L) != 0) && (viewModel != null) ? viewModel.getMaxAmPm() : 0;
            // Read Minute Values
            // read viewModel.minuteValue
            viewModelMinuteValue = ((dirtyFlags & 0x8401L) != 0) && (viewModel != null) ? viewModel.getMinute() : 0;
            // read viewModel.maxMinuteIndex
            viewModelMaxMinuteIndex = ((dirtyFlags & 0x8101L) != 0) && (viewModel != null) ? viewModel.getMaxMinuteIndex() : 0;
            // Read viewModel minMinuteIndex
            viewModelMinMinuteIndex = ((dirtyFlags & 0x8081L) != 0) && (viewModel != null) ? viewModel.getMinMinuteIndex() : 0;
            // Number formatters
            viewModelMinuteFormatter = ((dirtyFlags & 0x8201L) != 0) && (viewModel != null) ? viewModel.getMinuteFormatter() : null;
            // read viewModel.amPmFormatter
            viewModelAmPmFormatter = ((dirtyFlags & 0x8801L) != 0) && (viewModel != null) ? viewModel.getAmPmFormatter() : null;
        }
        // First Picker
        if ((dirtyFlags & 0x8009L) != 0) {
            // Set min for the first picker
            ViewBindings.setPickerMin(this.firstPicker, viewModelMinHour);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            ViewBindings.setPickerMax(this.firstPicker, viewModelMaxHour);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // Set hour value
            ViewBindings.setPickerValue(this.firstPicker, viewModelHour);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // Set formatter
            ViewBindings.setPickerFormatter(this.firstPicker, viewModelHour12Formatter);
        }
        // Inverse Binding
        if ((dirtyFlags & 0x8000L) != 0) {
            // This block runs only for bit 0x8000, so wrap settings and the three inverse
            // listeners are applied once per full rebind, not on model changes. The SDK check
            // guards setWrapSelectorWheel, which NumberPicker has from API level 11.
            if (getBuildSdkInt() >= 11) {
                // Only the hour and minute wheels stop wrapping; the AM/PM wheel keeps its
                // default.
                this.firstPicker.setWrapSelectorWheel(false);
                this.secondPicker.setWrapSelectorWheel(false);
            }
            // Update the inverse binding listeners
            ViewBindings.setPickerValueListener(this.firstPicker, null, this.firstPickerValueAttrChanged);
            ViewBindings.setPickerValueListener(this.secondPicker, null, this.secondPickerValueAttrChanged);
            ViewBindings.setPickerValueListener(this.thirdPicker, null, this.thirdPickerValueAttrChanged);
        }
        // Second Picker
        // Set max & min
        if ((dirtyFlags & 0x8081L) != 0) {
            ViewBindings.setPickerMin(this.secondPicker, viewModelMinMinuteIndex);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            ViewBindings.setPickerMax(this.secondPicker, viewModelMaxMinuteIndex);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // Set minute formatter
            ViewBindings.setPickerFormatter(this.secondPicker, viewModelMinuteFormatter);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // Set minute value
            ViewBindings.setPickerValue(this.secondPicker, viewModelMinuteValue);
        }
        // Third Picker
        // Set AMPM formatter
        if ((dirtyFlags & 0x8801L) != 0) {
            ViewBindings.setPickerFormatter(this.thirdPicker, viewModelAmPmFormatter);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // Set min and max
            ViewBindings.setPickerMin(this.thirdPicker, viewModelMinAmPm);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewBindings.setPickerMax(this.thirdPicker, viewModelMaxAmPm);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Set am pm value
            ViewBindings.setPickerValue(this.thirdPicker, viewModelAmPm);
        }
        // Next Button
        if (dirtyFlags8002) {
            // firstButton takes the next listener and secondButton the back listener, each updated
            // only when its own bit or 0x8000 is set.
            this.firstButton.setOnClickListener(nextClickListener);
        }
        // Back Button
        if (dirtyFlags8004) {
            this.secondButton.setOnClickListener(backClickListener);
        }
    }
}
