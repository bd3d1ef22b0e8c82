/*
 * Binds a BookingDatePage to a date and premise form: a header label, paired icons and labels, a
 * segmented control, a date label and the hint of a button input wrapper. Model changes follow the
 * same path as in the other binding: onModelChanged ORs bits into mDirtyFlags, and executeBindings
 * clears them and writes only the affected views. Several property ids set more than one bit,
 * because one property feeds several views. executeBindings also sets bits at 0x10000 and above in
 * its local copy to record branch results, which decide which extra getters it calls. The
 * segmented control is two-way: segmentListener writes the user's choice back through
 * setUsePremiseTypeIndex.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

import app.moving.BookingDatePage;

public class StartServiceBinding extends MovingStartServiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 13 to 22 of the 23-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_new_service_address_label, 13);
        sViewsWithIds.put(R.id.start_services_provider_label, 14);
        sViewsWithIds.put(R.id.start_services_barrier, 15);
        sViewsWithIds.put(R.id.start_service_address_divider, 16);
        sViewsWithIds.put(R.id.start_service_premises_type_label, 17);
        sViewsWithIds.put(R.id.start_service_date_label, 18);
        sViewsWithIds.put(R.id.start_service_date_question, 19);
        sViewsWithIds.put(R.id.start_service_date_warning, 20);
        sViewsWithIds.put(R.id.loading, 21);
        sViewsWithIds.put(R.id.space, 22);
    }
    private final ConstraintLayout rootLayout;
    private final TextView dateLabel;
    private final FrameLayout containerLayout;
    /**
     * All bits set makes hasPendingBindings true until the constructor's invalidateAll narrows it
     * to 0x8000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StartServiceBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots cover indices 0 to 22. The superclass receives 20 of them, and three are kept
        // locally.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private StartServiceBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[21]
                , (Space) bindings[22]
                , (TextView) bindings[13]
                , (View) bindings[16]
                , (DraratixButtonInputWrapper) bindings[10]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (DraratixSegmentedControl) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (Barrier) bindings[15]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLabel = (TextView) bindings[11];
        this.dateLabel.setTag(null);
        this.containerLayout = (FrameLayout) bindings[12];
        this.containerLayout.setTag(null);
        this.actionInput.setTag(null);
        this.titleText.setTag(null);
        this.segmentedControl.setTag(null);
        this.subtitleText.setTag(null);
        this.startIcon.setTag(null);
        this.startLabel.setTag(null);
        this.endIcon.setTag(null);
        this.endLabel.setTag(null);
        this.helpIcon.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x8000. It is also the only bit that installs
            // segmentListener, so this installs the listener and refreshes all views.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((BookingDatePage) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that read the changed view model property as dirty.
    private boolean onModelChanged(BookingDatePage model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 560 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // 0x2c is 0x20, 0x8 and 0x4. Together they match 0x8021, 0x8009, 0x8005 and 0x800d, so
            // isPremiseDateHidden, isGasPremise and isElecPremise are all read again.
            case 213 :
                synchronized(this) {
                    mDirtyFlags |= 0x2cL;
                }
                return true;
            case 497 :
                // Same as 0x2c plus 0x100, which adds a new read of isBusy for containerLayout.
                synchronized(this) {
                    mDirtyFlags |= 0x12cL;
                }
                return true;
            case 278 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 210 :
                synchronized(this) {
                    mDirtyFlags |= 0x2cL;
                }
                return true;
            case 362 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 1008 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 212 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 776 :
                synchronized(this) {
                    // 0xc0 matches 0x80c1 and, through 0x40, also 0x8041, so both the date label
                    // and the button hint are refreshed.
                    mDirtyFlags |= 0xc0L;
                }
                return true;
            case 358 :
                synchronized(this) {
                    // 0x80 matches 0x80c1 but not 0x8041, so only the date label is refreshed; the
                    // hint stays as it was.
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 496 :
                // Ids 496, 503 and 494 all set 0x100, so any of them triggers a new read of
                // isBusy.
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 503 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 494 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((BookingDatePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BookingDatePage viewModel) {
        // Moves the change listener in local slot 0 to the new model, matching case 0 in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean datesVisible = false;
        String premiseLabel = null;
        boolean premiseDateHidden = false;
        boolean datesDisabled = false;
        boolean premiseDisabled = false;
        boolean startServiceDateMissing = false;
        String viewModelDateTextStartServiceContentDescription = null;
        String dateButtonHint = null;
        int viewModelUsePremiseTypeIndex = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BookingDatePage viewModel = this.viewModel;
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0x8101L) != 0) {
                    if (viewModel != null) {
                        datesVisible = viewModel.isBusy();
                    }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                    if (viewModel != null) {
                        premiseDateHidden = viewModel.isPremiseDateHidden();
                    }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                    if (viewModel != null) {
                        premiseLabel = viewModel.getPremiseLabel();
                    }
            }
            if ((dirtyFlags & 0x800dL) != 0) {
                    if (viewModel != null) {
                        premiseDisabled = viewModel.isElecPremise();
                    }
                // 0x200000 records an electric premise and 0x100000 one that is not.
                // Only 0x100000 is tested later, to decide whether isGasPremise must be read
                // again.
                if((dirtyFlags & 0x800dL) != 0) {
                    if(premiseDisabled) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (viewModel != null) {
                        datesDisabled = viewModel.isGasPremise();
                    }
            }
            if ((dirtyFlags & 0x80c1L) != 0) {
                // The date counts as missing when the model is null or getSelectedStartDate
                // returns null.
                startServiceDateMissing = (viewModel != null ? viewModel.getSelectedStartDate() : null) == null;
                if((dirtyFlags & 0x80c1L) != 0) {
                    // Of this pair, 0x40000 is tested below to decide whether formatSelectedDate
                    // is called.
                    if(startServiceDateMissing) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x8041L) != 0) {
                    if(startServiceDateMissing) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x8041L) != 0) {
                    Resources resources = actionInput.getResources();
                    // With no date the hint is the empty string resource and the label shows the
                    // prompt. Once a date is set, the hint shows the prompt and the label shows
                    // the formatted date.
                    dateButtonHint = startServiceDateMissing ? resources.getString(R.string.empty) : resources.getString(R.string.moving_start_service_date);
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                    if (viewModel != null) {
                        viewModelUsePremiseTypeIndex = viewModel.getUsePremiseTypeIndex();
                    }
            }
        }
        // formatSelectedDate is called only when a start date is present.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModel != null) {
                    viewModelDateTextStartServiceContentDescription = viewModel.formatSelectedDate();
                }
        }
        // Starts from the isGasPremise value read above. If only 0x4 was dirty, that read was
        // skipped and this holds false, but 0x100000 (not electric) triggers a fresh read here.
        // The OR below therefore still sees the gas state.
        boolean viewModelDateViewVisible2 = datesDisabled;
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelDateViewVisible2 = viewModel.isGasPremise();
                }
        }
        if ((dirtyFlags & 0x80c1L) != 0) {
            // Without a chosen date the label shows the placeholder text.
            if (startServiceDateMissing) {
                    viewModelDateTextStartServiceContentDescription = dateLabel.getResources().getString(R.string.moving_start_service_date);
            }
        }
        else {
            viewModelDateTextStartServiceContentDescription = null;
        }
        boolean viewModelShowHelpText = false;
        if ((dirtyFlags & 0x800dL) != 0) {
                // Example: electric true gives true without using the gas value. Electric false
                // and gas true also gives true. Only when both are false is false passed to
                // setViewHidden.
                viewModelShowHelpText = (premiseDisabled) || (viewModelDateViewVisible2);
        }
        if ((dirtyFlags & 0x80c1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, viewModelDateTextStartServiceContentDescription);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            analytics.ViewBindings.setViewVisible(this.containerLayout, datesVisible);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.actionInput.setHint(dateButtonHint);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            analytics.ViewBindings.setViewHidden(this.titleText, premiseDateHidden);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, viewModelUsePremiseTypeIndex);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The listener is attached only on a full refresh, not on each model change.
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, segmentListener);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The content description mirrors the subtitle text, and it is null when the model
                // is null.
                this.subtitleText.setContentDescription(premiseLabel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, premiseLabel);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            analytics.ViewBindings.setViewVisible(this.startIcon, premiseDisabled);
            analytics.ViewBindings.setViewVisible(this.startLabel, premiseDisabled);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            analytics.ViewBindings.setViewVisible(this.endIcon, viewModelDateViewVisible2);
            analytics.ViewBindings.setViewVisible(this.endLabel, viewModelDateViewVisible2);
        }
        if ((dirtyFlags & 0x800dL) != 0) {
            analytics.ViewBindings.setViewHidden(this.helpIcon, viewModelShowHelpText);
            analytics.ViewBindings.setViewHidden(this.helpText, viewModelShowHelpText);
        }
    }
    // Pushes the segment picked by the user back into the view model.
    private androidx.databinding.InverseBindingListener segmentListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            // Reads the control's current index when the callback fires, not a cached value.
            int tempcallbackValue = analytics.ViewBindings.getSelectedIndex(segmentedControl);
            BookingDatePage viewModel = StartServiceBinding.this.viewModel;
            // With no model bound, the user's selection is not stored anywhere.
            if(((viewModel) != (null))) {
                viewModel.setUsePremiseTypeIndex(tempcallbackValue);
            }
        }
    };
}
