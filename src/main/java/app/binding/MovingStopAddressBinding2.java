/*
 * Keeps a moving-stop address form and a MovingStopAddressViewModel in sync in both directions.
 * Setting the model registers it in slot 0, so its property changes arrive in onFieldChange, which
 * sets one dirty bit per property. executeBindings then takes and clears those bits and pushes
 * only the affected street, city, state, zip and zip-error values into the views. In the other
 * direction, text watchers installed on a full rebind call the three inverse listeners, which copy
 * edited text back into the model. Bit 0x80, set by invalidateAll, is part of every mask, so a
 * full invalidation refreshes every view.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import analytics.InputWrapperErrors;
import app.model.Address2;
import app.model.schedule.MovingStopAddressViewModel;

public class MovingStopAddressBinding2 extends MovingStopAddressBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final TextInputEditText streetInput;
    private final TextInputEditText cityInput;
    private final TextView stateLabel;
    /**
     * Runs when the street field's text changes and writes it to the model; edits made while no
     * model is set are dropped.
     */
    private InverseBindingListener streetTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String street = app.binding2.TextViewBindingAdapter.getTextString(streetInput);
            MovingStopAddressViewModel model = mViewModel;
            if (model != null) {
                model.setStreet(street);
            }
        }
    };
    private InverseBindingListener cityTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String city = app.binding2.TextViewBindingAdapter.getTextString(cityInput);
            MovingStopAddressViewModel model = mViewModel;
            if (model != null) {
                model.setCity(city);
            }
        }
    };
    /**
     * Copies the text of mAddressInput into the model's zip, with the same null-model rule as the
     * street listener.
     */
    private InverseBindingListener bodyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String zip = app.binding2.TextViewBindingAdapter.getTextString(mAddressInput);
            MovingStopAddressViewModel model = mViewModel;
            if (model != null) {
                model.setZip(zip);
            }
        }
    };
    /**
     * Starts with every bit set. Bit 0x1 is the whole model, 0x2 to 0x40 each track one property,
     * 0x80 means refresh everything, and 0x100 and above are set only inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.moving_stop_address_body, 7);
        VIEW_ID_MAP.put(R.id.moving_stop_address_street_wrapper, 8);
        VIEW_ID_MAP.put(R.id.moving_stop_address_city_wrapper, 9);
        VIEW_ID_MAP.put(R.id.space, 10);
    }

    public MovingStopAddressBinding2(DataBindingComponent bindingComponent, View rootView) {
        // Eleven slots: ids at slots 7 to 10 come from VIEW_ID_MAP, and slots 0 to 6 are found by
        // their binding tags.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 11, INCLUDES, VIEW_ID_MAP));
    }

    private MovingStopAddressBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (TextView) bindings[7], (DraratixTextInputWrapper) bindings[9],
            (DraratixButtonInputWrapper) bindings[3], (DraratixTextInputWrapper) bindings[8],
            (TextInputEditText) bindings[6], (DraratixTextInputWrapper) bindings[5], (Space) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on, once the view is held in a field.
        this.rootLayout.setTag(null);
        this.streetInput = (TextInputEditText) bindings[1];
        this.streetInput.setTag(null);
        this.cityInput = (TextInputEditText) bindings[2];
        this.cityInput.setTag(null);
        this.stateLabel = (TextView) bindings[4];
        this.stateLabel.setTag(null);
        this.mButtonWrapper.setTag(null);
        this.mAddressInput.setTag(null);
        this.mAddressWrapper.setTag(null);
        setRootTag(rootView);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask tested in executeBindings, so this one bit refreshes each view
            // and re-runs the watcher setup.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        if (index != 0) {
            return false;
        }
        // Slot 0 is the registration made in setViewModel, so the cast matches what was registered
        // there.
        return onChangeModel((MovingStopAddressViewModel) localFieldObj, fieldId);
    }

    private boolean onChangeModel(MovingStopAddressViewModel viewModel, int fieldId) {
        // Field id 0 means any property may have changed; it sets bit 0x1, which is also in every
        // mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        // Each id maps to the bit whose mask guards its getter: 937 sets 0x2 (street), 158 sets
        // 0x4 (city), 927 sets 0x8 (state), 1050 sets 0x10 (zip error flag), 1049 sets 0x20 (zip
        // error text) and 1048 sets 0x40 (zip).
        if (fieldId == 937) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 158) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 927) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 1050) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 1049) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 1048) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        // Returning false for other ids means ViewDataBinding requests no rebind for them.
        return false;
    }

    @Override
    public void setViewModel(MovingStopAddressViewModel viewModel) {
        // Moves the slot 0 observer from any previous model to this one, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces the change with the same id that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        boolean set;
        if (1023 == variableId) {
            setViewModel((MovingStopAddressViewModel) value);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    protected void executeBindings() {
        long activeFlags;
        synchronized (this) {
            activeFlags = dirtyFlags;
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = 0L;
        }
        MovingStopAddressViewModel model = this.mViewModel;
        String zip3;
        String zipErrorText;
        Address2.UsState state3;
        String stateHint;
        int stateColor;
        String street3;
        String city3;
        boolean stateNull = false;
        boolean zipError = false;
        // 0xff covers every bit a change can set; when none is set, all values stay null, false or
        // zero.
        if ((0xffL & activeFlags) != 0L) {
            // A getter runs only if its own bit, 0x1 or 0x80 is set. For example, a zip change
            // alone gives 0x40 & 0xc1 = 0x40, so getZip runs, while 0x40 & 0x83 = 0 leaves street
            // null and its view untouched.
            zip3 = (activeFlags & 0xc1L) != 0L && model != null ? model.getZip() : null;
            zipErrorText = (activeFlags & 0xa1L) != 0L && model != null ? model.getZipErrorText() : null;
            long stateFlags = activeFlags & 0x89L;
            if (stateFlags != 0L) {
                if (model != null) {
                    state3 = model.getState();
                } else {
                    state3 = null;
                }
                stateNull = state3 == null;
                if (stateFlags != 0L) {
                    // Marks which alternative of the state-dependent expressions is in use
                    if (stateNull) {
                        activeFlags |= 0x200L | 0x800L | 8192L;
                    } else {
                        // Bit 0x400 later allows the state's name to be read.
                        activeFlags |= 0x100L | 0x400L | 4096L;
                    }
                }
                // With no state, the wrapper hint is R.string.empty and the label shows the state
                // prompt in middle gray. With a state, the hint becomes that prompt and the label
                // shows the state name in black.
                Resources resources = this.mButtonWrapper.getResources();
                stateHint = stateNull ? resources.getString(R.string.empty)
                    : resources.getString(R.string.moving_stop_address_state);
                stateColor = stateNull ? ViewDataBinding.getColorFromResource(this.stateLabel, R.color.middle_gray)
                    : ViewDataBinding.getColorFromResource(this.stateLabel, R.color.black_text);
            } else {
                stateColor = 0;
                stateHint = null;
                state3 = null;
            }
            street3 = (activeFlags & 0x83L) != 0L && model != null ? model.getStreet() : null;
            if ((activeFlags & 0x91L) != 0L && model != null) {
                zipError = model.isZipError();
            }
            city3 = (activeFlags & 0x85L) != 0L && model != null ? model.getCity() : null;
        } else {
            city3 = null;
            zip3 = null;
            zipErrorText = null;
            stateColor = 0;
            stateHint = null;
            street3 = null;
            state3 = null;
        }
        // 0x400 is set only when a state is present, and state3 is checked as well, so
        // getStateName is never called on null.
        String stateName3 = (activeFlags & 0x400L) != 0L && state3 != null ? state3.getStateName() : null;
        long stateFlags = activeFlags & 0x89L;
        String stateText = stateFlags != 0L
            ? stateNull ? this.stateLabel.getResources().getString(R.string.moving_stop_address_state)
            : stateName3 : null;
        // Each view write uses the same mask as its read above, so a view is written only when its
        // value was fetched this pass.
        if ((activeFlags & 0x83L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.streetInput, street3);
        }
        // Watchers are attached only on a full invalidation, including the constructor's, not on
        // each property change.
        if ((activeFlags & 0x80L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, this.streetTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.cityTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mAddressInput, null, null, null, this.bodyTextListener);
        }
        if ((activeFlags & 0x85L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.cityInput, city3);
        }
        // Label text, label color and wrapper hint change together whenever the state or the whole
        // model changes.
        if (stateFlags != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.stateLabel, stateText);
            this.stateLabel.setTextColor(stateColor);
            this.mButtonWrapper.setHint(stateHint);
        }
        if ((activeFlags & 0xc1L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mAddressInput, zip3);
        }
        // The error flag and the error text have separate bits, so a change to one does not
        // rewrite the other.
        if ((activeFlags & 0x91L) != 0L) {
            this.mAddressWrapper.setErrorEnabled(zipError);
        }
        if ((activeFlags & 0xa1L) != 0L) {
            InputWrapperErrors.setTextError(this.mAddressWrapper, zipErrorText);
        }
    }
}
