/*
 * Binds an OutageViewModel onto the outage screen: it maps the inflated view tree into fields,
 * observes the model and two included layouts, and pushes model values into views on each rebind.
 * Property-change callbacks arrive through onFieldChange, which routes them by local field to
 * handlers that OR bits into dirtyFlags. setViewModel and invalidateAll also set bits and request
 * a rebind. executeBindings then takes and clears those bits under the lock, reads only the
 * getters whose bits are set, derives visibility from the outage status, writes the matching
 * views, and finally runs the four included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import analytics.ImageUtils;
import analytics.ViewBindings;
import app.outage.OutageViewModel;

public class OutageStatusBinding2 extends OutageBinding {

    /**
     * Tells mapBindings which child layouts are included and where: the view at slot 0 holds three
     * included layouts at slots 26 to 28, and the view at slot 1 holds the account picker at slot
     * 25.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 29 to 41 for views that mapBindings finds by id, placing each
     * one at its listed index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 42 slots match the count passed to mapBindings in the public constructor, so every
        // index used in the private constructor fits the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[]{"layout_password_protected_light","layout_no_network_light","layout_maintenance_outage"}, new int[]{26,27,28}, new int[]{R.layout.layout_password_protected_light,R.layout.layout_no_network_light,R.layout.layout_maintenance_outage});
        sIncludes.setIncludes(1, new String[]{"account_picker"}, new int[]{25}, new int[]{R.layout.account_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 29);
        sViewsWithIds.put(R.id.alert_bell_icon, 30);
        sViewsWithIds.put(R.id.outage_title, 31);
        sViewsWithIds.put(R.id.outage_desc_text, 32);
        sViewsWithIds.put(R.id.right_arrow_icon, 33);
        sViewsWithIds.put(R.id.outage_details_button, 34);
        sViewsWithIds.put(R.id.outage_gas_icon, 35);
        sViewsWithIds.put(R.id.outage_gas_header, 36);
        sViewsWithIds.put(R.id.outage_gas_body, 37);
        sViewsWithIds.put(R.id.outage_nonservice_icon, 38);
        sViewsWithIds.put(R.id.outage_report_icon, 39);
        sViewsWithIds.put(R.id.outage_report_caret, 40);
        sViewsWithIds.put(R.id.outage_footer, 41);
    }

    private final ConstraintLayout outageContainer;
    private final TextView titleText5;
    private final ConstraintLayout gasOutageLayout;
    private final FrameLayout frameRoot;
    private final ConstraintLayout nonServiceContainer;
    private final LinearLayout footerLayout2;
    private final LinearLayout contentLayout;
    private final View headerDivider;
    private final View footerDivider;
    private final LottieAnimationView alertAnimationView;
    /**
     * These two included bindings are not observed for field changes, but they are checked by
     * hasPendingBindings, invalidated by invalidateAll and executed at the end of every binding
     * pass.
     */
    private final ToggleBaseBinding passwordProtectedBinding;
    private final DetailSheetBinding accountPickerBinding;
    /**
     * Pending-work bits: 0x1 and 0x4 for the two observed includes, 0x2 for a new view model, 0x8
     * through 0x100000 for single model properties, and 0x2000000 for a full refresh. Higher bits
     * are set only on the local copy inside executeBindings. Every write happens under
     * synchronized(this).
     */
    private long dirtyFlags;

    public OutageStatusBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view once and fills a 42-slot array that the private
        // constructor reads by index, so those indices must agree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    private OutageStatusBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the TwoTextBinding include, 1 for
        // the view model and 2 for the BaseElectricBinding include, matching the cases in
        // onFieldChange.
        super(bindingComponent, view, 3
                , (ImageView) bindings[30]
                , (ConstraintLayout) bindings[3]
                , (TwoTextBinding) bindings[28]
                , (BaseElectricBinding) bindings[27]
                , (TextView) bindings[32]
                , (Button) bindings[34]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[41]
                , (TextView) bindings[37]
                , (TextView) bindings[36]
                , (ImageView) bindings[35]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (ImageView) bindings[38]
                , (Button) bindings[13]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[40]
                , (ImageView) bindings[39]
                , (Space) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[5]
                , (AnimatedImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (TextView) bindings[31]
                , (ImageView) bindings[33]
                , (SwipeRefreshLayout) bindings[29]
                );
        // -1 marks everything dirty until invalidateAll, the last call of the constructor,
        // replaces it with the single full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registering each include as a contained binding makes a rebind requested by the include
        // go through this binding.
        setContainedBinding(this.outageInclude);
        setContainedBinding(this.outageIconBinding);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.passwordProtectedBinding = (ToggleBaseBinding) bindings[26];
        setContainedBinding(this.passwordProtectedBinding);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.outageContainer = (ConstraintLayout) bindings[10];
        this.outageContainer.setTag(null);
        this.accountPickerBinding = (DetailSheetBinding) bindings[25];
        setContainedBinding(this.accountPickerBinding);
        this.footerLayout2 = (LinearLayout) bindings[14];
        this.footerLayout2.setTag(null);
        this.gasOutageLayout = (ConstraintLayout) bindings[2];
        this.gasOutageLayout.setTag(null);
        this.headerDivider = (View) bindings[20];
        this.headerDivider.setTag(null);
        this.footerDivider = (View) bindings[22];
        this.footerDivider.setTag(null);
        this.alertAnimationView = (LottieAnimationView) bindings[23];
        this.alertAnimationView.setTag(null);
        this.titleText5 = (TextView) bindings[24];
        this.titleText5.setTag(null);
        this.nonServiceContainer = (ConstraintLayout) bindings[9];
        this.nonServiceContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeLabel.setTag(null);
        this.timeText.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerLayout.setTag(null);
        this.footerSpace.setTag(null);
        this.footerTitleText.setTag(null);
        this.footerBodyText.setTag(null);
        this.footerNoteText.setTag(null);
        this.animatedIcon.setTag(null);
        this.extraTitleText.setTag(null);
        this.extraBodyText.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a whole-object change (field id 0) of the TwoTextBinding include is tracked and sets
     * 0x1. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeMaintenanceBinding(TwoTextBinding maintenanceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoNetworkBinding(BaseElectricBinding noNetworkBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each recognized field id sets the bits of the getters that depend on it, so only those reads
     * and view writes run again. Some ids fan out: 927 sets 0xfffe8, which is every property bit
     * from 0x8 to 0x80000 except 0x10. 477 sets 0x10 to 0x80, and 216 sets 0x100 plus 0x2000 to
     * 0x20000. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeOutageViewModel(OutageViewModel outageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 927) {
            synchronized(this) {
                this.dirtyFlags |= 0xfffe8L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized(this) {
                this.dirtyFlags |= 0xf0L;
            }
            return true;
        }
        else if (fieldId == 930) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 831) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                this.dirtyFlags |= 0x3e100L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 990) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 709) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 356) {
            synchronized(this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 940) {
            synchronized(this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 606) {
            synchronized(this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // Four different field ids map to the busy bit 0x40000, so a change to any of them
            // rereads isBusy and updates alertAnimationView.
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 558) {
            // 0x100000 is set only here and drives the network-availability read and
            // outageIconBinding.setExpanded.
            synchronized(this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of its four included bindings
     * does. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.accountPickerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.passwordProtectedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.outageIconBinding.hasPendingBindings()) {
            return true;
        }
        if (this.outageInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x2000000 instead of ORing it in. That bit is part of every mask
     * in executeBindings, so the next pass rereads every getter and rewrites every view, and the
     * includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2000000L;
        }
        this.accountPickerBinding.invalidateAll();
        this.passwordProtectedBinding.invalidateAll();
        this.outageIconBinding.invalidateAll();
        this.outageInclude.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId selects which observed object changed. A true result from the handler makes the
     * framework schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMaintenanceBinding((TwoTextBinding) object, fieldId);
            case 1 :
                return onChangeOutageViewModel((OutageViewModel) object, fieldId);
            case 2 :
                return onChangeNoNetworkBinding((BaseElectricBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 1023 is accepted and routed to setViewModel; any other id returns false so
     * the caller knows the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((OutageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the property-change observer from the previous model to this one
     * under local field 1, so later changes arrive in onChangeOutageViewModel. Bit 0x2 is part of
     * every mask in executeBindings, so a new model refreshes all views and is also handed to the
     * two includes.
     */
    @Override
    public void setViewModel(OutageViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutageViewModel viewModel = this.viewModel;

        // These defaults are what the views receive when the model is null: every status test
        // false, every text null, every resource id 0.
        boolean viewModelPowerOutageHidden = false;
        OutageViewModel.OutageStatus status4ModelState = null;
        boolean stateIsGasOnly = false;
        boolean stateIsNonService = false;
        boolean stateIsOn = false;
        boolean stateIsNonPay = false;
        boolean stateIsError = false;
        boolean stateIsMaintenance = false;
        int maintenanceVisibility = 0;
        boolean viewModelIsServiceActive = false;
        float footerLayoutAlpha = 0.0f;
        boolean viewModelHasReport = false;
        boolean viewModelIsOutageNotifyDisabled = false;
        String viewModelReportedText = null;
        int viewModelContentVisibility = 0;
        int viewModelStatusIcon = 0;
        boolean viewModelIsBusy = false;
        boolean viewModelIsReported = false;
        String outageStatusText = null;
        boolean viewModelIsAlertsDisabled = false;
        String viewModelReportButtonText = null;
        String viewModelEtrText = null;
        int viewModelTitleTextResId = 0;
        boolean viewModelShowReported = false;
        String viewModelStatusText4 = null;
        boolean viewModelHasActiveState = false;
        int viewModelStatusTextRes = 0;

        // 0x3fffffa leaves out 0x1 and 0x4, so a change in only the two observed includes reads no
        // getter and writes no view here; only the included bindings at the end run. Example:
        // flags 0x1 give 0x1 & 0x3fffffa = 0.
        if ((dirtyFlags & 0x3fffffaL) != 0) {

            if ((dirtyFlags & 0x2100002L) != 0) {
                    if (viewModel != null) {
                        viewModelPowerOutageHidden = viewModel.getNetworkAvailable();
                    }
                    // The value is negated after the read, so a null model counts as no network
                    // and the flag ends up true.
                    viewModelPowerOutageHidden = !viewModelPowerOutageHidden;
            }
            // Each state comparison below is a plain equality test, so a null model or a null
            // status leaves every state flag false.
            if ((dirtyFlags & 0x200000aL) != 0) {
                    if (viewModel != null) {
                        status4ModelState = viewModel.getStatus();
                    }

                    stateIsGasOnly = status4ModelState == OutageViewModel.OutageStatus.GAS_ONLY;
                    stateIsNonService = status4ModelState == OutageViewModel.OutageStatus.NON_SERVICE;
                    stateIsOn = status4ModelState == OutageViewModel.OutageStatus.ON;
                    stateIsNonPay = status4ModelState == OutageViewModel.OutageStatus.NON_PAY;
                    stateIsError = status4ModelState == OutageViewModel.OutageStatus.ERROR;
                    stateIsMaintenance = status4ModelState == OutageViewModel.OutageStatus.MAINTENANCE;
                // These branch bits record which result each state test gave. Only 0x100000000,
                // set when the status is not ON, is read again below, by the OFF comparison.
                if((dirtyFlags & 0x200000aL) != 0) {
                    if(stateIsNonService) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x200000aL) != 0) {
                    if(stateIsOn) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x200000aL) != 0) {
                    if(stateIsMaintenance) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Only MAINTENANCE shows the TwoTextBinding include's root; every other status,
                // null included, gives GONE.
                maintenanceVisibility = stateIsMaintenance?View.VISIBLE:View.GONE;
            }
            if ((dirtyFlags & 0x2001002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsServiceActive = viewModel.isActive();
                    }
                if((dirtyFlags & 0x2001002L) != 0) {
                    if(viewModelIsServiceActive) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: isActive() true gives alpha 1.0 and an enabled footerLayout; false
                // gives alpha 0.4 and a disabled one, because one boolean drives both.
                footerLayoutAlpha = viewModelIsServiceActive ? 1.0f : 0.4f;
            }
            if ((dirtyFlags & 0x2002002L) != 0) {
                    if (viewModel != null) {
                        viewModelHasReport = viewModel.hasReport();
                    }
            }
            if ((dirtyFlags & 0x2010002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsOutageNotifyDisabled = viewModel.isPromoHidden();
                    }
            }
            if ((dirtyFlags & 0x2008002L) != 0) {
                    if (viewModel != null) {
                        viewModelReportedText = viewModel.getReportedText();
                    }
            }
            if ((dirtyFlags & 0x2080002L) != 0) {
                    if (viewModel != null) {
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
            }
            // No field change sets 0x200000, 0x400000, 0x800000 or 0x1000000. So getOutage
            // runs only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x2000022L) != 0) {
                    if (viewModel != null) {
                        viewModelStatusIcon = viewModel.getStatusIcon();
                    }
            }
            if ((dirtyFlags & 0x2040002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsBusy = viewModel.isBusy();
                    }
            }
            if ((dirtyFlags & 0x2000012L) != 0) {
                    if (viewModel != null) {
                        viewModelIsReported = viewModel.isReported();
                    }
                if((dirtyFlags & 0x2000012L) != 0) {
                    if(viewModelIsReported) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // The string is looked up through footerNoteText's resources: outage_status_alt
                // when the model reports an outage, and outage_status otherwise, including when
                // the model is null.
                outageStatusText = viewModelIsReported
                        ? this.footerNoteText.getResources().getString(R.string.outage_status_alt)
                        : this.footerNoteText.getResources().getString(R.string.outage_status);
            }
            if ((dirtyFlags & 0x2020002L) != 0) {
                    if (viewModel != null) {
                        viewModelIsAlertsDisabled = viewModel.getUsageHidden();
                    }
            }
            if ((dirtyFlags & 0x2004002L) != 0) {
                    if (viewModel != null) {
                        viewModelReportButtonText = viewModel.getReportButtonText();
                    }
            }
            if ((dirtyFlags & 0x2000102L) != 0) {
                    if (viewModel != null) {
                        viewModelEtrText = viewModel.getEtrText();
                    }
            }
            if ((dirtyFlags & 0x2000402L) != 0) {
                    if (viewModel != null) {
                        viewModelTitleTextResId = viewModel.getTitleId();
                    }
            }
            if ((dirtyFlags & 0x2000082L) != 0) {
                    if (viewModel != null) {
                        viewModelShowReported = viewModel.isPowerOut();
                    }
            }
            if ((dirtyFlags & 0x2000042L) != 0) {
                    if (viewModel != null) {
                        viewModelStatusText4 = viewModel.getStatusText3();
                    }
            }
            if ((dirtyFlags & 0x2000802L) != 0) {
                    if (viewModel != null) {
                        viewModelHasActiveState = viewModel.getServiceOn();
                    }
            }
            if ((dirtyFlags & 0x2000202L) != 0) {
                    if (viewModel != null) {
                        viewModelStatusTextRes = viewModel.getStatusMessageId();
                    }
            }
            if ((dirtyFlags & 0x2200002L) != 0) {
                    if (viewModel != null) {
                        viewModel.getOutage();
                    }
            }
        }

        // The gas outage layout is shown for both the ON and the OFF state
        boolean stateIsOnOrOff = false;
        // The OFF comparison runs only when bit 0x100000000 shows the status is not ON, and the
        // block below then sets true for ON. Example: status OFF with the status bits dirty leaves
        // stateIsOn false, sets the bit, and the OFF test gives true.
        if ((dirtyFlags & 0x100000000L) != 0) {
                stateIsOnOrOff = status4ModelState == OutageViewModel.OutageStatus.OFF;
        }
        boolean stateIsNonServiceOrNonPay = false;
        if ((dirtyFlags & 0x200000aL) != 0) {
            // NON_SERVICE short-circuits to true; otherwise the NON_PAY result is used. The branch
            // bit set here lets the INACTIVE test run only when neither state matched.
            stateIsNonServiceOrNonPay = stateIsNonService ? true : stateIsNonPay;
            if (stateIsNonServiceOrNonPay) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
        }
        if ((dirtyFlags & 0x200000aL) != 0) {
            if (stateIsOn) {
                stateIsOnOrOff = true;
            }
        }
        else {
            // When the status bits are clean the value is forced to false, but gasOutageLayout is
            // then not written, so the view keeps its last visibility.
            stateIsOnOrOff = false;
        }
        boolean stateIsInactive = false;
        if ((dirtyFlags & 0x1000000000L) != 0) {
                stateIsInactive = status4ModelState == OutageViewModel.OutageStatus.INACTIVE;
        }
        boolean showOutageContainer = false;
        if ((dirtyFlags & 0x200000aL) != 0) {
            // Example: status INACTIVE makes both earlier tests false and sets 0x1000000000, so
            // stateIsInactive is true and outageContainer is shown. NON_PAY shows the container
            // without the INACTIVE test.
            showOutageContainer = stateIsNonServiceOrNonPay ? true : stateIsInactive;
        }

        // rootLayout is shown only while the model reports an outage report, and footerNoteText
        // gets the matching status string in the same step.
        if ((dirtyFlags & 0x2000012L) != 0) {
            analytics.ViewBindings.setViewVisible(this.rootLayout, viewModelIsReported);
            TextViewBindingAdapter.setText(this.footerNoteText, outageStatusText);
        }
        // Each status drives its own view: ERROR shows titleText5, GAS_ONLY shows
        // nonServiceContainer and NON_PAY shows secondaryButton. All of these are written only
        // when the status or the model changed.
        if ((dirtyFlags & 0x200000aL) != 0) {
            this.outageInclude.getRoot().setVisibility(maintenanceVisibility);
            analytics.ViewBindings.setViewVisible(this.outageContainer, showOutageContainer);
            analytics.ViewBindings.setViewVisible(this.gasOutageLayout, stateIsOnOrOff);
            analytics.ViewBindings.setViewVisible(this.titleText5, stateIsError);
            analytics.ViewBindings.setViewVisible(this.nonServiceContainer, stateIsGasOnly);
            analytics.ViewBindings.setViewVisible(this.secondaryButton, stateIsNonPay);
        }
        if ((dirtyFlags & 0x2100002L) != 0) {
            // setExpanded receives the negated network availability, so the include is expanded
            // when the network is unavailable or the model is null.
            this.outageIconBinding.setExpanded(viewModelPowerOutageHidden);
        }
        if ((dirtyFlags & 0x2080002L) != 0) {
            // The model's integer goes straight to setVisibility, so it has to be one of the View
            // visibility constants. With a null model it is 0, which is View.VISIBLE.
            this.passwordProtectedBinding.getRoot().setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x2000002L) != 0) {
            // The includes receive the model object only when it is replaced or on a full refresh;
            // they handle its property changes through their own bindings.
            this.passwordProtectedBinding.setItemModel(viewModel);
            this.accountPickerBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x2000802L) != 0) {
            analytics.ViewBindings.setViewVisible(this.footerLayout2, viewModelHasActiveState);
        }
        if ((dirtyFlags & 0x2010002L) != 0) {
            // One value drives both headerDivider and extraBodyText, so within this binding they
            // are always shown or hidden together.
            analytics.ViewBindings.setViewVisible(this.headerDivider, viewModelIsOutageNotifyDisabled);
            analytics.ViewBindings.setViewVisible(this.extraBodyText, viewModelIsOutageNotifyDisabled);
        }
        if ((dirtyFlags & 0x2020002L) != 0) {
            analytics.ViewBindings.setViewVisible(this.footerDivider, viewModelIsAlertsDisabled);
            analytics.ViewBindings.setViewVisible(this.dateText, viewModelIsAlertsDisabled);
        }
        if ((dirtyFlags & 0x2040002L) != 0) {
            analytics.ViewBindings.setViewVisible(this.alertAnimationView, viewModelIsBusy);
        }
        if ((dirtyFlags & 0x2000082L) != 0) {
            // isPowerOut shows titleText and subtitleText together; subtitleText's text is the ETR
            // text, which is set separately under bit 0x100.
            analytics.ViewBindings.setViewVisible(this.titleText, viewModelShowReported);
            analytics.ViewBindings.setViewVisible(this.subtitleText, viewModelShowReported);
        }
        if ((dirtyFlags & 0x2000102L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelEtrText);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            // A resource id of 0 means no text. Passing 0 to setText(int) would fail the resource
            // lookup, so the view is cleared with null instead.
            if (viewModelTitleTextResId != 0) {
                this.timeLabel.setText(viewModelTitleTextResId);
            } else {
                this.timeLabel.setText(null);
            }
        }
        if ((dirtyFlags & 0x2000202L) != 0) {
            if (viewModelStatusTextRes != 0) {
                this.timeText.setText(viewModelStatusTextRes);
            } else {
                this.timeText.setText(null);
            }
        }
        if ((dirtyFlags & 0x2001002L) != 0) {
            // The SDK check guards View.setAlpha, which needs API level 11; the enabled state is
            // set whatever the level.
            if(ViewDataBinding.getBuildSdkInt() >= 11) this.footerLayout.setAlpha(footerLayoutAlpha);
            this.footerLayout.setEnabled(viewModelIsServiceActive);
        }
        if ((dirtyFlags & 0x2002002L) != 0) {
            analytics.ViewBindings.setViewVisible(this.footerSpace, viewModelHasReport);
            analytics.ViewBindings.setViewVisible(this.footerBodyText, viewModelHasReport);
        }
        if ((dirtyFlags & 0x2004002L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                // The report button text becomes footerTitleText's content description only; its
                // visible text is not changed here.
                this.footerTitleText.setContentDescription(viewModelReportButtonText);
            }
        }
        if ((dirtyFlags & 0x2008002L) != 0) {
            TextViewBindingAdapter.setText(this.footerBodyText, viewModelReportedText);
        }
        if ((dirtyFlags & 0x2000022L) != 0) {
            // The icon id goes to ImageUtils.setImageResourceId and is 0 when the model is null.
            ImageUtils.setImageResourceId(this.animatedIcon, viewModelStatusIcon);
        }
        if ((dirtyFlags & 0x2000042L) != 0) {
            TextViewBindingAdapter.setText(this.extraTitleText, viewModelStatusText4);
        }
        // The includes are executed at the end of every pass, even one with no dirty bits of its
        // own, so their pending changes are flushed together with this binding.
        ViewDataBinding.executeBindingsOn(this.accountPickerBinding);
        ViewDataBinding.executeBindingsOn(this.passwordProtectedBinding);
        ViewDataBinding.executeBindingsOn(this.outageIconBinding);
        ViewDataBinding.executeBindingsOn(this.outageInclude);
    }
}
