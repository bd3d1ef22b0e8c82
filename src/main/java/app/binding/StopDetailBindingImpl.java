/*
 * Binds a MovingDateSelectionViewModel to a stop-date screen, setting text on several text views
 * and visibility on service icons, error views, date views and an awaiting-confirmation icon.
 * Property changes arrive through onFieldChange as dirty bits. executeBindings snapshots and
 * clears them, then reads values in two stages. Bits below 0x100000 choose which getters run
 * first, and conditions on those results set higher bits in the local copy to pick follow-up
 * getters. The second stage combines those results, such as electric-or-gas, before any view is
 * written. Most views are the base class's fields, reached here through local aliases.
 */
package app.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.ifactorconsulting.acelectric.R;


public class StopDetailBindingImpl extends MovingMoveStopDateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives six layout ids fixed slots 18 to 23, all of which the constructor passes to the base.
     * The remaining slots come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stop_current_address_label, 18);
        sViewsWithIds.put(R.id.stop_services_label, 19);
        sViewsWithIds.put(R.id.stop_services_barrier, 20);
        sViewsWithIds.put(R.id.stop_address_divider, 21);
        sViewsWithIds.put(R.id.loading, 22);
        sViewsWithIds.put(R.id.space, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView stopAddressText;
    private final android.widget.FrameLayout servicesContainer;
    // the base's views under the names this binding uses (same binding slots)
    private final android.widget.TextView errorDescriptionText = title;
    private final android.widget.ImageView errorIcon = titleIcon;
    private final android.widget.TextView errorTitleText = subtitle;
    private final DraratixButtonInputWrapper stopDateInput = moveButtonWrapper;
    private final android.widget.TextView stopDateLabel = moveLabel;
    private final android.widget.ImageView stopDateIcon = moveIcon;
    private final android.widget.TextView stopDateMessage = moveDate;
    private final android.widget.TextView stopTitleText = moveDateLabel;
    private final android.widget.ImageView electricIcon = moveDateIcon;
    private final android.widget.TextView electricLabel = stopLabel;
    private final android.widget.ImageView gasIcon = stopIcon;
    private final android.widget.TextView gasLabel = stopDate;
    /**
     * super. is required because this class's own stopDateIcon field, declared above, hides the
     * base's field of that name; the bare name would mean moveIcon.
     */
    private final android.widget.ImageView noServiceIcon = super.stopDateIcon;
    private final android.widget.TextView noServiceLabel = stopDateText;
    private final android.widget.ImageView awaitingConfirmationIcon = stopDateAction;

    public StopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 24-slot array, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private StopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, is reserved for the view model. The twenty-one slots after
        // it go to the base's view fields in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (LottieAnimationView) bindings[22]
            , (android.widget.Space) bindings[23]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (DraratixButtonInputWrapper) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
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
        // The alias fields were assigned by their initializers as soon as super(...) returned, so
        // they already hold views from the array here.
        this.errorDescriptionText.setTag(null);
        this.errorIcon.setTag(null);
        this.errorTitleText.setTag(null);
        // Slots 0, 12 and 17 are the only views this class keeps in fields of its own rather than
        // through aliases.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stopAddressText = (android.widget.TextView) bindings[12];
        this.stopAddressText.setTag(null);
        this.servicesContainer = (android.widget.FrameLayout) bindings[17];
        this.servicesContainer.setTag(null);
        this.stopDateInput.setTag(null);
        this.stopDateLabel.setTag(null);
        this.stopDateIcon.setTag(null);
        this.stopDateMessage.setTag(null);
        this.stopTitleText.setTag(null);
        this.electricIcon.setTag(null);
        this.electricLabel.setTag(null);
        this.gasIcon.setTag(null);
        this.gasLabel.setTag(null);
        this.noServiceIcon.setTag(null);
        this.noServiceLabel.setTag(null);
        this.awaitingConfirmationIcon.setTag(null);
        setRootTag(root);
        // Leaves bit 0x80000 set, which every stage-one mask in executeBindings contains, so the
        // first pass runs in full.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any queued bits. Because 0x80000 is in every stage-one mask, every
                // branch still runs.
                dirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered view model, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.moving.MovingDateSelectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one or more bits; unknown ids return false and no rebind follows.
     * For example, id 497 sets 0x87e, that is, bits 0x2 through 0x40 plus 0x800. One pass then
     * refreshes the stop title, the awaiting icon, the electric, gas and no-service views, the
     * inactive/disconnect group and the services container.
     */
    private boolean onChangeViewModel(app.moving.MovingDateSelectionViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed. Its bit 0x1 is in every mask in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                dirtyFlags |= 0x87eL;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                dirtyFlags |= 0x7aL;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                dirtyFlags |= 0x62L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                dirtyFlags |= 0x7aL;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 779) {
            // Id 779 sets 0x180. Bit 0x80 recomputes the date hint, and bit 0x100 together with
            // 0x80 recomputes the address text, both from getSelectedStopDate.
            synchronized(this) {
                dirtyFlags |= 0x180L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 503) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; other ids return false and change nothing.
        if (1023 == variableId) {
            setViewModel((app.moving.MovingDateSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.moving.MovingDateSelectionViewModel ViewModel) {
        // Registers the new model in observed slot 0 and releases any earlier one before storing
        // it. Setting 0x1 then makes the next pass reread every value.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so bits reported during the pass wait in
        // this.dirtyFlags for the next one. The higher bits set below exist only in this local
        // copy and are gone when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model every getter is skipped, the booleans stay false and the selected
        // date counts as null. The hint therefore becomes R.string.empty and the address text the
        // moving_stop_date string.
        app.moving.MovingDateSelectionViewModel viewModel = this.mViewModel;
        java.lang.String viewModelErrorName = null;
        java.lang.String viewModelPreferredLanguageDataConnectAccountPinResearching = null;
        boolean viewModelShowElectricComponent = false;
        java.lang.Object viewModelEventDate = null;
        boolean viewModelEventDateTexttext = false;
        java.lang.String viewModelEventDateText = null;
        boolean viewModelShowGenericError = false;
        boolean viewModelDisconnectButtonEnabled = false;
        java.lang.String viewModelShowGenericErrorErrorTitle = null;
        boolean viewModelShowGasComponent = false;
        boolean viewModelShowAnyComponent = false;
        boolean viewModelShowAwaitingNonRegisteredMoveConfirmation = false;
        java.lang.String viewModelPreferredLanguageResearchingText = null;
        java.lang.String viewModelPreferredLanguageShowDataConnectPinText = null;

        // Stage one tests only bits below 0x100000. invalidateAll's 0x80000 appears in every mask
        // here.
        if ((dirtyFlags & 0xfffffL) != 0) {

                if ((dirtyFlags & 0x82001L) != 0) {

                        if (viewModel != null) {
                            viewModel.isLoadingAccounts();
                        }
                }
                if ((dirtyFlags & 0x80003L) != 0) {

                        if (viewModel != null) {
                            // This local holds getFormattedAddress(), which later becomes both the
                            // text and the content description of stopTitleText.
                            viewModelPreferredLanguageDataConnectAccountPinResearching = viewModel.getFormattedAddress();
                        }
                }
                if ((dirtyFlags & 0x88001L) != 0) {

                        if (viewModel != null) {
                            viewModel.getAccountDetails();
                        }
                }
                if ((dirtyFlags & 0x80019L) != 0) {

                        if (viewModel != null) {
                            viewModelShowElectricComponent = viewModel.isElectric();
                        }
                // The electric result decides the follow-up read. When it is false, bit 0x1000000
                // makes the pass read isGas below so the any-service flag can be worked out.
                if((dirtyFlags & 0x80019L) != 0) {
                    if(viewModelShowElectricComponent) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                }
                if ((dirtyFlags & 0x80011L) != 0) {

                        if (viewModel != null) {
                            viewModelShowGasComponent = viewModel.isGas();
                        }
                }
                if ((dirtyFlags & 0x80061L) != 0) {

                        if (viewModel != null) {
                            viewModelDisconnectButtonEnabled = viewModel.isAccountInactive();
                        }
                // When isAccountInactive is false, bit 0x400000 adds a read of
                // isPendingDisconnect. The flag therefore ends up as inactive OR pending
                // disconnect.
                if((dirtyFlags & 0x80061L) != 0) {
                    if(viewModelDisconnectButtonEnabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                }
                if ((dirtyFlags & 0x80801L) != 0) {

                        if (viewModel != null) {
                            viewModelShowGenericError = viewModel.isBusy();
                        }
                }
                if ((dirtyFlags & 0xc0001L) != 0) {

                        if (viewModel != null) {
                            viewModel.isLoadingEligibility();
                        }
                }
                if ((dirtyFlags & 0x84001L) != 0) {

                        if (viewModel != null) {
                            viewModel.getWorkdays();
                        }
                }
                if ((dirtyFlags & 0x80181L) != 0) {

                        if (viewModel != null) {
                            viewModelEventDate = viewModel.getSelectedStopDate();
                        }


                        // Whether a date is selected (null or not) drives both the date hint and
                        // the address text below.
                        viewModelEventDateTexttext = ((viewModelEventDate) == (null));
                if((dirtyFlags & 0x80081L) != 0) {
                    if(viewModelEventDateTexttext) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // A non-null date sets 0x4000000, so the formatted date is fetched below; a null
                // date needs no further read.
                if((dirtyFlags & 0x80181L) != 0) {
                    if(viewModelEventDateTexttext) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // The hint is the empty-string resource when no date is selected and the
                // moving_stop_date string otherwise. Both are read from stopDateInput's resources.
                if ((dirtyFlags & 0x80081L) != 0) {
                    if (viewModelEventDateTexttext) {
                        viewModelPreferredLanguageResearchingText = stopDateInput.getResources().getString(R.string.empty);
                    } else {
                        viewModelPreferredLanguageResearchingText = stopDateInput.getResources().getString(R.string.moving_stop_date);
                    }
                }
                }
                if ((dirtyFlags & 0x80005L) != 0) {

                        if (viewModel != null) {
                            viewModelShowAwaitingNonRegisteredMoveConfirmation = viewModel.isAwaitingRegisteredMove();
                        }
                }
                if ((dirtyFlags & 0x80401L) != 0) {

                        if (viewModel != null) {
                            viewModelErrorName = viewModel.getErrorDescription();
                        }
                }
                if ((dirtyFlags & 0x90001L) != 0) {

                        if (viewModel != null) {
                            viewModel.isLoadingAccountDetails();
                        }
                }
                if ((dirtyFlags & 0x80201L) != 0) {

                        if (viewModel != null) {
                            viewModelShowGenericErrorErrorTitle = viewModel.getErrorTitle();
                        }
                }
                if ((dirtyFlags & 0xa0001L) != 0) {

                        if (viewModel != null) {
                            viewModel.isLoadingDates();
                        }
                }
                if ((dirtyFlags & 0x81001L) != 0) {

                        if (viewModel != null) {
                            viewModel.isLoadingAccounts();
                        }
                }
        }
        // the flags above 0xfffff mark values only read after the branches above
        if ((dirtyFlags & 0x1000000L) != 0) {

                // Reached only when isElectric was false in this pass. The gas value feeds the
                // any-service flag, and the gas views too if mask 0x80011 matched. Example: id 278
                // sets only 0x8. isElectric is read; if it is false, isGas comes from here and the
                // electric and no-service views update. The gas icon and label stay as they are,
                // because 0x80011 shares no bit with 0x8.
                if (viewModel != null) {
                    viewModelShowGasComponent = viewModel.isGas();
                }
        }

        if ((dirtyFlags & 0x400000L) != 0) {

                // Read only when isAccountInactive was false, so a pending disconnect on its own
                // also shows the error views.
                if (viewModel != null) {
                    viewModelDisconnectButtonEnabled = viewModel.isPendingDisconnect();
                }
        }

        if ((dirtyFlags & 0x4000000L) != 0) {

                // Fetched only when a selected date exists.
                if (viewModel != null) {
                    viewModelEventDateText = viewModel.getFormattedStopDate();
                }
        }

        // Any-service is true for electric; otherwise it takes the gas value. It then drives
        // setViewHidden for both no-service views.
        if ((dirtyFlags & 0x80019L) != 0) {

                if (viewModelShowElectricComponent) {
                        viewModelShowAnyComponent = true;
                    } else {
                        viewModelShowAnyComponent = viewModelShowGasComponent;
                    }
        }
        if ((dirtyFlags & 0x80181L) != 0) {

                // With no date, the address text shows the moving_stop_date string; otherwise it
                // shows the formatted stop date, which may itself be null.
                if (viewModelEventDateTexttext) {
                        viewModelPreferredLanguageShowDataConnectPinText = stopAddressText.getResources().getString(R.string.moving_stop_date);
                    } else {
                        viewModelPreferredLanguageShowDataConnectPinText = viewModelEventDateText;
                    }
        }

        // One flag drives two groups: the three error views go through setViewVisible and the four
        // date views through setViewHidden.
        if ((dirtyFlags & 0x80061L) != 0) {

            analytics.ViewBindings.setViewVisible(this.errorDescriptionText, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewVisible(this.errorIcon, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewVisible(this.errorTitleText, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewHidden(this.stopDateInput, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewHidden(this.stopDateLabel, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewHidden(this.stopDateIcon, viewModelDisconnectButtonEnabled);
            analytics.ViewBindings.setViewHidden(this.stopDateMessage, viewModelDisconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            // Content description and text come from the same getter, so they always match; the
            // same holds for the blocks below.
            if (getBuildSdkInt() >= 4) {
                this.errorDescriptionText.setContentDescription(viewModelErrorName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDescriptionText, viewModelErrorName);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.errorTitleText.setContentDescription(viewModelShowGenericErrorErrorTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitleText, viewModelShowGenericErrorErrorTitle);
        }
        if ((dirtyFlags & 0x80181L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.stopAddressText.setContentDescription(viewModelPreferredLanguageShowDataConnectPinText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopAddressText, viewModelPreferredLanguageShowDataConnectPinText);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            // The services container's visibility follows isBusy, bit 0x800 (ids 494, 496, 497,
            // 503).
            analytics.ViewBindings.setViewVisible(this.servicesContainer, viewModelShowGenericError);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            // The hint is written only when bit 0x80, 0x1 or 0x80000 is dirty; bit 0x100 alone
            // leaves it as it is.
            this.stopDateInput.setHint(viewModelPreferredLanguageResearchingText);
        }
        if ((dirtyFlags & 0x80003L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.stopTitleText.setContentDescription(viewModelPreferredLanguageDataConnectAccountPinResearching);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTitleText, viewModelPreferredLanguageDataConnectAccountPinResearching);
        }
        // Electric views follow isElectric alone. Bit 0x10 does not reach them, since 0x80009
        // lacks it.
        if ((dirtyFlags & 0x80009L) != 0) {

            analytics.ViewBindings.setViewVisible(this.electricIcon, viewModelShowElectricComponent);
            analytics.ViewBindings.setViewVisible(this.electricLabel, viewModelShowElectricComponent);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            analytics.ViewBindings.setViewVisible(this.gasIcon, viewModelShowGasComponent);
            analytics.ViewBindings.setViewVisible(this.gasLabel, viewModelShowGasComponent);
        }
        if ((dirtyFlags & 0x80019L) != 0) {

            analytics.ViewBindings.setViewHidden(this.noServiceIcon, viewModelShowAnyComponent);
            analytics.ViewBindings.setViewHidden(this.noServiceLabel, viewModelShowAnyComponent);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            // The awaiting icon follows isAwaitingRegisteredMove, driven by bit 0x4 (ids 550, 551,
            // 497).
            analytics.ViewBindings.setViewVisible(this.awaitingConfirmationIcon, viewModelShowAwaitingNonRegisteredMoveConfirmation);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
