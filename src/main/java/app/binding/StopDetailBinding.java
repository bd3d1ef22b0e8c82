/*
 * Binds a MovingViewModel to the stop detail layout: an address label, service icons, a date input
 * wrapper and its text, a segmented address choice, error texts and a busy frame. Each property
 * change on the observed view model arrives in onChangeViewModel, which ORs per-property bits into
 * mDirtyFlags. setViewModel and invalidateAll also set bits, and requestRebind later runs
 * executeBindings. executeBindings takes and clears the flags under the lock, reads the view-model
 * values whose bits are set, adds derived bits for conditional reads, then writes only the views
 * whose masks match. The segmented control also works in reverse: its inverse listener, installed
 * on the full-refresh pass, writes the selected index back into the view model.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.ViewBindings;
import app.model.schedule.MovingViewModel;

import com.ifactorconsulting.acelectric.R;

/**
 * Subclass of MovingStopDateBinding that fills the base's view fields from a 28-slot view array
 * and binds them, plus three views it keeps itself, to a single observed MovingViewModel held in
 * slot 0.
 */
public class StopDetailBinding extends MovingStopDateBinding {

    /**
     * Null because the layout has no included layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots so mapBindings can place views found by id rather than by
     * binding tag; here they take slots 18 to 27 of the 28-entry array.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stop_current_address_label, 18);
        sViewsWithIds.put(R.id.stop_services_label, 19);
        sViewsWithIds.put(R.id.stop_services_barrier, 20);
        sViewsWithIds.put(R.id.stop_address_divider, 21);
        sViewsWithIds.put(R.id.stop_date_label, 22);
        sViewsWithIds.put(R.id.stop_date_question, 23);
        sViewsWithIds.put(R.id.stop_date_warning, 24);
        sViewsWithIds.put(R.id.alert, 25);
        sViewsWithIds.put(R.id.loading, 26);
        sViewsWithIds.put(R.id.space, 27);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Slot 17; shown while viewModel.isBusy() is true.
     */
    @NonNull
    private final android.widget.FrameLayout mAlertFrame;
    /**
     * Slot 14; shown exactly when the stop is blocked, the opposite of groupContainer.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mDateQuestionGroup;
    /**
     * Slot 11; shows either the formatted stop date or a prompt string.
     */
    @NonNull
    private final android.widget.TextView mStopDateText;
    // the base's views under the names this binding uses (same binding slots)
    private final com.draratix.mobile.ui.common.control.DraratixSegmentedControl segmentedControl = stopDateControl;
    /**
     * Like the line above, these initializers run after the super constructor returns, so each
     * alias holds the view the base already received rather than null.
     */
    private final com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper inputWrapper = dateWrapper;
    private final androidx.constraintlayout.widget.Group groupContainer = groupDate;
    private final android.widget.TextView label = firstItemText;
    private final android.widget.ImageView iconEnd = secondItemIcon;
    private final android.widget.TextView iconRight = secondItemText;
    private final android.widget.ImageView iconStart = thirdItemIcon;
    private final android.widget.TextView note = thirdItemText;
    private final android.widget.ImageView iconBottom = fourthItemIcon;
    private final android.widget.TextView status = fourthItemText;
    private final android.widget.ImageView icon = fifthItemIcon;
    // listeners
    @NonNull
    private InverseBindingListener mSegmentedListener = new InverseBindingListener() {
        // Inverse binding for the address choice: when the user picks a segment, the selected
        // index is read from the control and pushed into the view model. The view model is copied
        // to a local first so a concurrent setViewModel cannot null it between the check and the
        // call.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUseDifferentAddressIndex()
            int callbackArg_0 = ViewBindings.getSelectedIndex(segmentedControl);
            // localize variables for thread safety
            // viewModel
            MovingViewModel viewModel = StopDetailBinding.this.viewModel;
            // viewModel.setUseDifferentAddressIndex(callbackArg_0)
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // With no view model bound, the selection is not stored anywhere.
                viewModel.setUseDifferentAddressIndex(callbackArg_0);
            }
        }
    };
    // State field.
    private long mDirtyFlags = -1L;

    public StopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 28-entry array, indices 0 to 27, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private StopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed field slots, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (android.widget.Space) bindings[27]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (com.draratix.mobile.ui.common.control.DraratixSegmentedControl) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[20]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tag mapBindings used to locate each bound view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Slot 0 is always the layout root.
        this.mRoot = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mStopDateText = ((android.widget.TextView) bindings[11]);
        this.mStopDateText.setTag(null);
        this.mDateQuestionGroup = ((androidx.constraintlayout.widget.Group) bindings[14]);
        this.mDateQuestionGroup.setTag(null);
        this.mAlertFrame = ((android.widget.FrameLayout) bindings[17]);
        this.mAlertFrame.setTag(null);
        this.dateText.setTag(null);
        this.segmentedControl.setTag(null);
        this.inputWrapper.setTag(null);
        this.groupContainer.setTag(null);
        this.label.setTag(null);
        this.iconEnd.setTag(null);
        this.iconRight.setTag(null);
        this.iconStart.setTag(null);
        this.note.setTag(null);
        this.iconBottom.setTag(null);
        this.status.setTag(null);
        this.icon.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit, so the first executeBindings
        // binds every view and installs the segment listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True before the first pass as well, since the flags start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x100000 appears in every check mask
            // in executeBindings.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, through updateRegistration in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MovingViewModel) object, fieldId);
        }
        // Returning false tells the base no rebind is needed.
        return false;
    }

    // Maps a changed view model property id to the dirty flags of the bindings that depend on it.
    private boolean onChangeViewModel(MovingViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object; bit 0x1 is in every read mask, so
        // everything is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                // Worked case: 0xd3a sets bits 0x2, 0x8, 0x10, 0x20, 0x100, 0x400 and 0x800,
                // refreshing address, electric, gas, blocked, transferable, error title and error
                // description together.
                mDirtyFlags |= 0xd3aL;
            }
            return true;
        } else if (fieldId == 497) {
            synchronized (this) {
                // 0x1d3e is the 0xd3a set plus 0x4 and 0x1000, so it also refreshes the valid icon
                // and the busy frame.
                mDirtyFlags |= 0x1d3eL;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                // 0xd22 drops the electric and gas bits from the 0xd3a set.
                mDirtyFlags |= 0xd22L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0xd3aL;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 550) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 362) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 779) {
            synchronized (this) {
                // Both bits fall in the 0x1000c1 date-text mask, but only 0x40 also matches the
                // 0x100041 hint mask.
                mDirtyFlags |= 0xc0L;
            }
            return true;
        } else if (fieldId == 359) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1006) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 503) {
            synchronized (this) {
                // These four ids all share bit 0x1000, which only drives the busy frame.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 496) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unknown ids are ignored and cause no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (1023 == variableId) {
            setViewModel((MovingViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovingViewModel ViewModel) {
        // Stops observing any previous view model and starts observing this one in slot 0, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 forces every view-model read on the next pass, but not the listener install,
            // which needs 0x100000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        // Schedules executeBindings rather than running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made while binding set fresh bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MovingViewModel viewModel = this.viewModel;
        // field variables
        java.lang.String addressText = null;
        java.lang.String errorTitle = null;
        boolean transferable = false;
        boolean gas = false;
        boolean selectedStopDateNull = false;
        java.lang.String stopDateHint = null;
        boolean blocked = false;
        boolean valid = false;
        boolean electric = false;
        java.lang.String errorDescription = null;
        boolean busy = false;
        int useDifferentAddressIndex = 0;

        // Covers every property bit up to 0x100000; the higher bits are only ever set later in the
        // local copy.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            if (((dirtyFlags & 0x104001L) != 0) && (viewModel != null)) {
                viewModel.isLoadingAccount();
            }

            // Example: 0x100003 matches full refresh, a new view model (0x1) or an address change
            // (0x2).
            if (((dirtyFlags & 0x100003L) != 0) && (viewModel != null)) {
                // read viewModel.addressText
                addressText = viewModel.getAddressText();
            }

            if (((dirtyFlags & 0x100401L) != 0) && (viewModel != null)) {
                // read viewModel.errorTitle
                errorTitle = viewModel.getErrorTitle();
            }

            if (((dirtyFlags & 0x110001L) != 0) && (viewModel != null)) {
                viewModel.getAccountDetails();
            }

            if ((dirtyFlags & 0x100121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transferable
                    transferable = viewModel.isTransferable();
                }
                if ((dirtyFlags & 0x100121L) != 0) {
                    // A false result sets 0x8000000, which makes the block below read
                    // isStopBlocked even when the blocked bit itself was not dirty.
                    if (transferable) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }

            if (((dirtyFlags & 0x100005L) != 0) && (viewModel != null)) {
                // read viewModel.valid
                valid = viewModel.getHasSelectedStopDate();
            }

            if ((dirtyFlags & 0x100019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.electric
                    electric = viewModel.isElectric();
                }
                if ((dirtyFlags & 0x100019L) != 0) {
                    // When not electric, 0x800000 makes gasShown read isGas afresh; when electric,
                    // the gas value is irrelevant to hasServices.
                    if (electric) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }

            if (((dirtyFlags & 0x100011L) != 0) && (viewModel != null)) {
                // read viewModel.gas
                gas = viewModel.isGas();
            }

            if (((dirtyFlags & 0x100801L) != 0) && (viewModel != null)) {
                // read viewModel.errorDescription
                errorDescription = viewModel.getErrorDescription();
            }

            if (((dirtyFlags & 0x101001L) != 0) && (viewModel != null)) {
                // read viewModel.busy
                busy = viewModel.isBusy();
            }

            if (((dirtyFlags & 0x140001L) != 0) && (viewModel != null)) {
                viewModel.isLoadingDates();
            }

            if (((dirtyFlags & 0x108001L) != 0) && (viewModel != null)) {
                viewModel.getWorkdays();
            }

            if (((dirtyFlags & 0x100201L) != 0) && (viewModel != null)) {
                // read viewModel.useDifferentAddressIndex
                useDifferentAddressIndex = viewModel.getUseDifferentAddressIndex();
            }

            if (((dirtyFlags & 0x180001L) != 0) && (viewModel != null)) {
                viewModel.isLoadingEligibility();
            }

            // With no view model, the selected date counts as null.
            if ((dirtyFlags & 0x1000c1L) != 0) {
                // read viewModel.selectedStopDate == null
                selectedStopDateNull = (viewModel != null ? viewModel.getSelectedStopDate() : null) == null;
                if ((dirtyFlags & 0x100041L) != 0) {
                    dirtyFlags |= selectedStopDateNull ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1000c1L) != 0) {
                    if (selectedStopDateNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x100041L) != 0) {
                    Resources resources = inputWrapper.getResources();
                    // Example: a null date gives an empty hint and a prompt in mStopDateText; a
                    // set date gives the moving_stop_date hint and the formatted date.
                    stopDateHint = selectedStopDateNull
                            ? resources.getString(R.string.empty)
                            : resources.getString(R.string.moving_stop_date);
                }
            }

            if (((dirtyFlags & 0x120001L) != 0) && (viewModel != null)) {
                viewModel.isLoadingAccountDetails();
            }

            if (((dirtyFlags & 0x102001L) != 0) && (viewModel != null)) {
                viewModel.isLoadingAccount();
            }

            // Read directly when the blocked bit is dirty; otherwise it may still be fetched below
            // through the not-transferable bit.
            if (((dirtyFlags & 0x100021L) != 0) && (viewModel != null)) {
                // read viewModel.blocked
                blocked = viewModel.isStopBlocked();
            }
        }
        // batch finished

        boolean gasShown = ((dirtyFlags & 0x800000L) != 0) && (viewModel != null) ? viewModel.isGas() : gas;
        // Formatting runs only when a date is present, flagged by 0x2000000.
        java.lang.String selectedStopDateFormatted = ((dirtyFlags & 0x2000000L) != 0) && (viewModel != null)
                ? viewModel.formatSelectedStopDate()
                : null;
        // Makes addressChoiceHidden use a current blocked value whenever transferable is false.
        if (((dirtyFlags & 0x8000000L) != 0) && (viewModel != null)) {
            blocked = viewModel.isStopBlocked();
        }
        // electric ? true : gas
        boolean hasServices = (dirtyFlags & 0x100019L) != 0 ? (electric ? true : gasShown) : false;
        // Null when no date-related bit was dirty, but then the setText below is skipped anyway.
        java.lang.String stopDateText = (dirtyFlags & 0x1000c1L) != 0
                ? (selectedStopDateNull ? mStopDateText.getResources().getString(R.string.moving_stop_date) : selectedStopDateFormatted)
                : null;
        // transferable ? true : blocked
        boolean addressChoiceHidden = (dirtyFlags & 0x100121L) != 0 ? (transferable ? true : blocked) : false;

        // The error description goes to titleText and the error title to subtitleText.
        if ((dirtyFlags & 0x100801L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, errorDescription);
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(errorDescription);
            }
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, errorTitle);
            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(errorTitle);
            }
        }
        if ((dirtyFlags & 0x1000c1L) != 0) {
            TextViewBindingAdapter.setText(this.mStopDateText, stopDateText);
        }
        // A blocked stop shows the date question group and hides the date group.
        if ((dirtyFlags & 0x100021L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mDateQuestionGroup, blocked);
            analytics.ViewBindings.setViewHidden(this.groupContainer, blocked);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mAlertFrame, busy);
        }
        // The address choice controls disappear when the stop is transferable or blocked.
        if ((dirtyFlags & 0x100121L) != 0) {
            analytics.ViewBindings.setViewHidden(this.dateText, addressChoiceHidden);
            analytics.ViewBindings.setViewHidden(this.segmentedControl, addressChoiceHidden);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, useDifferentAddressIndex);
        }
        // Installed only on a full refresh; the listener reads this.viewModel when it fires, so a
        // later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x100000L) != 0) {
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, mSegmentedListener);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            this.inputWrapper.setHint(stopDateHint);
        }
        if ((dirtyFlags & 0x100003L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.label.setContentDescription(addressText);
            }
            TextViewBindingAdapter.setText(this.label, addressText);
        }
        // iconEnd and iconRight show only for electric service.
        if ((dirtyFlags & 0x100009L) != 0) {
            analytics.ViewBindings.setViewVisible(this.iconEnd, electric);
            analytics.ViewBindings.setViewVisible(this.iconRight, electric);
        }
        // gasShown, not gas, is used so a not-electric pass reflects the value read through the
        // 0x800000 bit.
        if ((dirtyFlags & 0x100011L) != 0) {
            analytics.ViewBindings.setViewVisible(this.iconStart, gasShown);
            analytics.ViewBindings.setViewVisible(this.note, gasShown);
        }
        if ((dirtyFlags & 0x100019L) != 0) {
            // These are hidden when any service exists, so they appear only when the stop is
            // neither electric nor gas.
            analytics.ViewBindings.setViewHidden(this.iconBottom, hasServices);
            analytics.ViewBindings.setViewHidden(this.status, hasServices);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            // Shown only while the view model reports a selected stop date.
            analytics.ViewBindings.setViewVisible(this.icon, valid);
        }
    }

}
