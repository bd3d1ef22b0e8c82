/*
 * Binds a home appointment card to an AppointmentViewModel: time text, date, icon, description and
 * action button views, plus the visibility of an inner container. Observed model changes go
 * through onFieldChange to onStatusFieldChanged, which ORs bits into mDirtyFlags and asks for a
 * rebind. executeBindings then takes a snapshot of the bits, clears them under the lock and
 * updates only the views whose masks match. Two nested click listener classes are created once,
 * rebound to each model and forward clicks to it. Bit 0x1 (a new model) and bit 0x100
 * (invalidateAll) are part of every mask, so either one refreshes everything.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.InputViewUtils;
import ui.appointment.AppointmentViewModel;

public class StatusCardBinding extends HomeCardAppointmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * With no id table, mapBindings fills all seven slots without looking any view up by id.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // views
    @Nullable
    private final FrameLayout firstContainer;
    @Nullable
    private final FrameLayout secondContainer;
    // listeners
    @Nullable
    private SecondaryClickListener secondaryListener;
    @Nullable
    private PrimaryClickListener primaryListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the outer container, 1 is the second container, and 2 through 6 are
        // the views passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );

        this.mTimeText.setTag(null);
        this.mActionButton.setTag(null);
        this.mDateText.setTag(null);
        this.mIcon.setTag(null);
        this.mDescriptionText.setTag(null);
        this.firstContainer = (FrameLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (FrameLayout) bindings[1];
        this.secondContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 marks a full rebind
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setPingStatus, is observed.
        switch (localFieldId) {
            case 0 :
                return onStatusFieldChanged((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to the dirty bits of the bindings that read it
    private boolean onStatusFieldChanged(AppointmentViewModel Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 927) {
            // 0xfe sets bits 0x2 through 0x80, refreshing state, icon, time text, time
            // description, description visibility, date visibility and action text. It leaves out
            // the click listeners, which refresh only on 0x1 or 0x100.
            synchronized(this) {
                    mDirtyFlags |= 0xfeL;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 673) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 346) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; it goes to setPingStatus, and any other id returns
        // false.
        if (1023 == variableId) {
            setPingStatus((AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPingStatus(@Nullable AppointmentViewModel PingStatus) {
        // Registers the model under local id 0 for change callbacks; the 0x1 bit then refreshes
        // every view and rebinds both click listeners.
        updateRegistration(0, PingStatus);
        this.mViewModel = PingStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the field under the lock, so changes that arrive during
        // this pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentViewModel viewModel = mViewModel;
        SpannableString viewModelTimeText = null;
        String viewModelCallToActionText = null;
        SecondaryClickListener viewModelSecondaryClickListener = null;
        PrimaryClickListener viewModelPrimaryClickListener = null;
        AppointmentViewModel.AppointmentStatus viewModelState = null;
        boolean viewModelStateLOADING = false;
        int viewModelDateVisibility = 0;
        String viewModelTimeDescription = null;
        int viewModelDescriptionVisibility = 0;
        int viewModelIcon = 0;
        boolean viewModelStateEMPTY = false;
        int secondContainerVisibility = 0;

        // 0x1ff covers bits 0 through 8, which is every bit that can be set outside
        // executeBindings.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getDisplayText();
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    // read viewModel.callToActionText
                    viewModelCallToActionText = viewModel.getCtaText();
                }
                // With a null model this block is skipped and both listener locals stay null, so
                // the action button and description text lose their click listeners.
                if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                    if (this.secondaryListener == null) {
                        this.secondaryListener = new SecondaryClickListener();
                    }
                    viewModelSecondaryClickListener = this.secondaryListener.bindViewModel(viewModel);
                    if (this.primaryListener == null) {
                        this.primaryListener = new PrimaryClickListener();
                    }
                    viewModelPrimaryClickListener = this.primaryListener.bindViewModel(viewModel);
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getStatus();
                    }

                    // read viewModel.state == AppointmentStatus.LOADING
                    viewModelStateLOADING = (viewModelState) == (AppointmentViewModel.AppointmentStatus.LOADING);
                    // 0x400 marks loading and 0x200 marks any other state; only 0x200 is tested
                    // later, to decide whether to check for EMPTY.
                    if ((dirtyFlags & 0x103L) != 0) {
                        if (viewModelStateLOADING) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                    viewModelDateVisibility = viewModel.getDateVisibility();
                }
                if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                    viewModelTimeDescription = viewModel.getAccessibilityText();
                }
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    viewModelDescriptionVisibility = viewModel.getCtaVisibility();
                }
                if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIconResId();
                }
        }
        // The EMPTY comparison runs only when the state was not LOADING.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.state == AppointmentStatus.EMPTY
                viewModelStateEMPTY = (viewModelState) == (AppointmentViewModel.AppointmentStatus.EMPTY);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                // the second container hides while loading or when there is nothing to show
                boolean viewModelStateLOADINGViewModelStateEMPTY = viewModelStateLOADING ? true : viewModelStateEMPTY;
                if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModelStateLOADINGViewModelStateEMPTY) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                secondContainerVisibility = viewModelStateLOADINGViewModelStateEMPTY ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, viewModelTimeText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mTimeText.setContentDescription(viewModelTimeDescription);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The primary listener handles the action button and the secondary listener handles
            // the description text.
            this.mActionButton.setOnClickListener(viewModelPrimaryClickListener);
            this.mDescriptionText.setOnClickListener(viewModelSecondaryClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionButton, viewModelCallToActionText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mDateText.setVisibility(viewModelDateVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Passes the model's icon resource id, or 0 when no model is bound.
            analytics.InputViewUtils.setImageResourceValue(this.mIcon, viewModelIcon);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.mDescriptionText.setVisibility(viewModelDescriptionVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.secondContainer.setVisibility(secondContainerVisibility);
        }
    }

    /**
     * Forwards clicks to the model's callContact. It is attached to a view only when bindViewModel
     * returned it, which happens only when the model was non-null.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private AppointmentViewModel value;
        public SecondaryClickListener bindViewModel(AppointmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.callContact(view);
        }
    }
    /**
     * Forwards clicks on the action button to the model's onClick, with the same rule that it is
     * attached only when bound to a non-null model.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private AppointmentViewModel value;
        public PrimaryClickListener bindViewModel(AppointmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

}
