/*
 * Binds the usage screen's layout to a UsageFragmentViewModel and to five included layouts,
 * pushing view model state into views and sending two user selections back. Each observed change
 * sets bits in one 64-bit dirty mask: onFieldChange maps a property id to the bits of the views
 * that read it, and requestRebind later leads to executeBindings. executeBindings reads only the
 * getters whose bits are set, derives extra high bits for the values that depend on one another,
 * updates the views, and then runs the included bindings. All access to the mask is guarded by
 * synchronizing on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.BarGraphView;
import com.ifactorconsulting.acelectric.R;

import callback.CallbackHelper;
import app.chart.BarData;
import com.draratix.mobile.ui.usage.root.UsageFragmentViewModel;

import java.util.List;

/**
 * Besides binding views, this object is the callback target for the bar graph's selection
 * listener, which is built from it at construction and handled in onSelectionChanged.
 */
public class UsageFragmentBindingImpl extends FragmentUsageBinding implements CallbackHelper.CallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 44 binding slots, indices 0 to 43; each setIncludes call names the slots
        // and layouts of the bindings included inside the view at the given index, so slots 24 to
        // 28 hold included bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_network_light", "layout_maintenance_usage"},
            new int[] {27, 28},
            new int[] {R.layout.layout_no_network_light, R.layout.layout_maintenance_usage});
        sIncludes.setIncludes(1, 
            new String[] {"account_picker"},
            new int[] {24},
            new int[] {R.layout.account_picker});
        sIncludes.setIncludes(2, 
            new String[] {"layout_password_protected_light", "view_prepaid_overlay"},
            new int[] {25, 26},
            new int[] {R.layout.layout_password_protected_light, R.layout.view_prepaid_overlay});
        // Views with an id but no binding expression get the slots 29 to 43; mapBindings fills
        // these by id, and the super constructor receives them without their tags being cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.empty_usage_icon, 31);
        sViewsWithIds.put(R.id.empty_usage_title, 32);
        sViewsWithIds.put(R.id.empty_usage_body, 33);
        sViewsWithIds.put(R.id.electric, 34);
        sViewsWithIds.put(R.id.gas, 35);
        sViewsWithIds.put(R.id.view_usage_details_btn, 36);
        sViewsWithIds.put(R.id.my_usage_icon, 37);
        sViewsWithIds.put(R.id.my_usage_text, 38);
        sViewsWithIds.put(R.id.usage_tools_recycler, 39);
        sViewsWithIds.put(R.id.usage_commercial_tab_trends, 40);
        sViewsWithIds.put(R.id.usage_commercial_tab_history, 41);
        sViewsWithIds.put(R.id.usage_commercial_tab_weather, 42);
        sViewsWithIds.put(R.id.usage_commercial_tab_schedule, 43);
    }
    // Writes the segmented control's selection back to the view model
    private InverseBindingListener mSelectionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the segmented control reports a change; it is attached at the first full
            // rebind, and while no view model is set the read index is dropped.
            int selectedIndex = analytics.ViewBindings.getSelectedIndex(UsageFragmentBindingImpl.this.periodSelector);
            UsageFragmentViewModel viewModel = UsageFragmentBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.setSelectedServiceIndex(selectedIndex);
            }
        }
    };
    /**
     * Bits 0 to 3 track the observed fields with local ids 0 to 3, bit 2 also marks a new view
     * model, bits 4 to 31 track single view model properties, and bit 40 forces a full rebind. The
     * constructor's invalidateAll replaces this starting value with bit 40 alone before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final DetailSheetBinding mboundView24;
    private final com.draratix.mobile.ui.common.control.BarGraphView mboundView12;
    private final com.airbnb.lottie.LottieAnimationView mboundView14;
    private final com.draratix.mobile.ui.common.control.SpeechBubbleView mboundView15;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.FrameLayout mboundView2;
    private final ToggleBaseBinding mboundView25;
    private final android.widget.TextView mboundView21;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private final com.airbnb.lottie.LottieAnimationView mboundView4;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    /**
     * Created in the constructor from this binding with source id 1 and attached to the bar graph
     * only when bit 40 is set, so it is attached once per full invalidation.
     */
    private final com.draratix.mobile.ui.common.control.BarGraphView.SelectionListener mSelectionListener;

    public UsageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 44-entry array that the private
        // constructor casts slot by slot into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private UsageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching the four cases in
        // onFieldChange; the arguments that follow are views and includes taken from fixed slots
        // of the binding array.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[11]
            , (AbstractTitleBinding) bindings[28]
            , (BaseElectricBinding) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.Button) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (com.draratix.mobile.ui.common.control.DraratixSegmentedControl) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.tabs.TabItem) bindings[41]
            , (com.google.android.material.tabs.TabItem) bindings[43]
            , (com.google.android.material.tabs.TabItem) bindings[40]
            , (com.google.android.material.tabs.TabItem) bindings[42]
            , (com.draratix.mobile.ui.common.container.AccessibleTabLayout) bindings[22]
            , (com.draratix.mobile.ui.common.container.ScrollableWebView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (ToggleButtonBinding) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            );
        // Clears the tag that mapBindings used to find each bound view, leaving the tag free for
        // other use.
        this.titleLabel.setTag(null);
        this.primaryButton.setTag(null);
        // Registers each included binding as a child of this one, so its pending state and rebinds
        // are tied to this binding.
        setContainedBinding(this.usageSummary);
        setContainedBinding(this.statusSection);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView24 = (DetailSheetBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView12 = (com.draratix.mobile.ui.common.control.BarGraphView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.airbnb.lottie.LottieAnimationView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.draratix.mobile.ui.common.control.SpeechBubbleView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView25 = (ToggleBaseBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.contentFrame.setTag(null);
        this.secondaryButton.setTag(null);
        this.periodSelector.setTag(null);
        this.headerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.webView.setTag(null);
        this.emptyState.setTag(null);
        setContainedBinding(this.toolbar);
        // setRootTag must run before invalidateAll, which requests the first rebind.
        setRootTag(root);
        // The source id 1 is passed back to onSelectionChanged, which ignores it because only one
        // listener is built this way.
        mSelectionListener = new CallbackHelper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 40 is enough for a full refresh, because every view update in
                // executeBindings is guarded by a mask that includes bit 40.
                mDirtyFlags = 0x10000000000L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated as well; they
        // rebind when executeBindings reaches its final executeBindingsOn calls.
        this.mboundView24.invalidateAll();
        this.mboundView25.invalidateAll();
        this.toolbar.invalidateAll();
        this.statusSection.invalidateAll();
        this.usageSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the lock; the included bindings are then asked in turn, and
        // the first one with pending work ends the search.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView24.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView25.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.statusSection.hasPendingBindings()) {
            return true;
        }
        if (this.usageSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is handled here, and any other id returns false so the caller
        // knows the value was not taken.
        if (1023 == variableId) {
            setViewModel((UsageFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UsageFragmentViewModel ViewModel) {
        // Observes the new model under local field id 2, so its property change events arrive in
        // onFieldChange case 2 and then in onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of every view model mask in executeBindings, so replacing the model
            // re-reads all of its getters on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 1023 that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as one that needs a rebind; a local id outside 0 to 3
        // returns false and leaves the mask unchanged.
        switch (localFieldId) {
        case 0 :
            return onChangeMaintenanceUsage((AbstractTitleBinding) object, fieldId);
        case 1 :
            return onChangePrepaidOverlay((ToggleButtonBinding) object, fieldId);
        case 2 :
            return onChangeViewModel((UsageFragmentViewModel) object, fieldId);
        case 3 :
            return onChangeNoNetwork((BaseElectricBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenanceUsage(AbstractTitleBinding MaintenanceUsage, int fieldId) {
        // Only field id 0 on the included binding is reacted to, and bit 0 is outside the view
        // model masks, so executeBindings does not recompute values for it.
        if (fieldId == 0) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepaidOverlay(ToggleButtonBinding PrepaidOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Maps each changed view model property id to the dirty flags of the bindings that read it
    private boolean onChangeViewModel(UsageFragmentViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to every property, so it sets bit 2 just as setViewModel
        // does.
        if (fieldId == 0) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // For example property 228 sets bits 4, 6 to 9, 12 to 14 and 29, re-reading getShowNoData,
        // isUnavailable, isBlocked, showsLoadingState, getEmptyFooterText, getShowError and the
        // chain of visibility values built on getShowUsageContent.
        if (fieldId == 228) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x200073d0L;
            }
            return true;
        }
        if (fieldId == 496) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x71d0L;
            }
            return true;
        }
        if (fieldId == 835) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 497) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x21f1d0L;
            }
            return true;
        }
        if (fieldId == 509) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x11d0L;
            }
            return true;
        }
        if (fieldId == 124) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 886) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 792) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property 500 sets bits 8, 12 to 14, 19 and 22, so the loading, footer, error, comparison
        // and comparison-loading views are all updated together.
        if (fieldId == 500) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x487100L;
            }
            return true;
        }
        if (fieldId == 892) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 716) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 904) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 774) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 842) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 310) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 817) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Properties 760 and 212 set the same three bits 15, 16 and 21, refreshing the comparison
        // title, the previous-bill and last-year buttons.
        if (fieldId == 760) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x218000L;
            }
            return true;
        }
        if (fieldId == 166) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // 0x2191d0L covers bits 4, 6, 7, 8, 12, 15, 16 and 21: like the other loading flags, the
        // details' flag feeds isUnavailable, so the views that hang on it are read again.
        if (fieldId == 213) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x2191d0L;
            }
            return true;
        }
        if (fieldId == 212) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x218000L;
            }
            return true;
        }
        if (fieldId == 163) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 780) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x210000L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 806) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // Property 32 sets bits 20 and 23 to 28, which are all the values tied to the active bar:
        // its index, its bubble position, date range, temperature text, temperature visibility and
        // description text.
        if (fieldId == 32) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x1f900000L;
            }
            return true;
        }
        if (fieldId == 164) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == 757) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (fieldId == 754) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == 755) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (fieldId == 756) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        if (fieldId == 753) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        if (fieldId == 795) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        if (fieldId == 558) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        if (fieldId == 523) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetwork(BaseElectricBinding NoNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                 this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onSelectionChanged(int sourceId, BarGraphView view, int index) {
        UsageFragmentViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.setActiveBar(index);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change raised while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsageFragmentViewModel viewModel = this.viewModel;
        boolean notLoaded;
        boolean retryNeeded;
        int maintenanceVisibility;
        int selectedServiceIndex;
        boolean notCollapsed;
        boolean showsRefreshPrompt;
        boolean blocked;
        BarGraphView.AccessibilityProvider barGraphAccessibilityProvider;
        boolean notLoadingComparisonData;
        boolean showsEmptyState;
        boolean hasComparisonData;
        int activeBar;
        boolean previousBillSelected;
        List<BarData> chartData;
        String activeBarDateRange;
        String comparisonLabel;
        String footerText;
        boolean lastYearSelected;
        String avgTempText;
        boolean passwordProtected;
        String formattedText;
        boolean notLoading;
        boolean loading;
        float barSpacing;
        boolean maskingEnabled;
        boolean dataUnavailable;

        // This mask holds bit 2 and bits 4 to 40, so a change to an included binding alone (bits
        // 0, 1 or 3) skips every view model getter.
        if ((dirtyFlags & 0x1fffffffff4L) != 0) {

            // showsLoadingState drives two groups that are passed opposite flags later; with no
            // model, loading is false and notLoading becomes true.
            if ((dirtyFlags & 0x10000001004L) != 0) {
                if (viewModel != null) {
                    loading = viewModel.showsLoadingState();
                } else {
                    loading = false;
                }
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x10040000004L) != 0) {
                // A missing model counts as no network, which makes notCollapsed true.
                notCollapsed = !(viewModel != null ? viewModel.getNetworkAvailable() : false);
            } else {
                notCollapsed = false;
            }
            if ((dirtyFlags & 0x10000004004L) != 0 && viewModel != null) {
                showsRefreshPrompt = viewModel.getShowError();
            } else {
                showsRefreshPrompt = false;
            }
            if ((dirtyFlags & 0x10002000004L) != 0) {
                // The temperature is boxed as an Integer and formatted into the
                // bill_analysis_avg_temp string from mboundView17's resources; with no model, 0 is
                // used.
                int activeBarTemperatureCd = viewModel != null ? viewModel.getActiveBarTemperature() : 0;
                avgTempText = mboundView17.getResources().getString(R.string.bill_analysis_avg_temp,
                        Integer.valueOf(activeBarTemperatureCd));
            } else {
                avgTempText = null;
            }
            if ((dirtyFlags & 0x14000000004L) != 0 && viewModel != null) {
                viewModel.getSelectedComparison();
            }
            barSpacing = (dirtyFlags & 0x10000800004L) != 0 && viewModel != null ? viewModel.getActiveBarPosition() : 0.0f;
            lastYearSelected = (dirtyFlags & 0x10000200004L) != 0 && viewModel != null ? viewModel.isLastYearSelected() : false;
            // The mask is kept in a local so the same bits can gate the visibility assignment
            // below, which is only applied under this mask.
            long maintenanceFlags = dirtyFlags & 0x10080000004L;
            if (maintenanceFlags != 0) {
                boolean maintenanceMode;
                if (viewModel != null) {
                    maintenanceMode = viewModel.getMaintenanceMode();
                } else {
                    maintenanceMode = false;
                }
                if (maintenanceFlags != 0) {
                    // Records which branch was taken in high bits 49 or 50; no later check in this
                    // method reads those two bits.
                    dirtyFlags |= maintenanceMode ? 0x4000000000000L : 0x2000000000000L;
                }
                // Maintenance mode shows the view with View.VISIBLE and otherwise removes it from
                // layout with View.GONE.
                maintenanceVisibility = maintenanceMode ? View.VISIBLE : View.GONE;
            } else {
                maintenanceVisibility = 0;
            }
            if ((dirtyFlags & 0x10800000004L) != 0 && viewModel != null) {
                viewModel.isLoadingSsoData();
            }
            if ((dirtyFlags & 0x10000000804L) != 0 && viewModel != null) {
                selectedServiceIndex = viewModel.getSelectedServiceIndex();
            } else {
                selectedServiceIndex = 0;
            }
            if ((dirtyFlags & 0x10000000084L) != 0 && viewModel != null) {
                blocked = viewModel.isBlocked();
            } else {
                blocked = false;
            }
            if ((dirtyFlags & 0x10000020004L) != 0 && viewModel != null) {
                barGraphAccessibilityProvider = viewModel.getBarAccessibilityProvider();
            } else {
                barGraphAccessibilityProvider = null;
            }
            if ((dirtyFlags & 0x10000400004L) != 0) {
                notLoadingComparisonData = !(viewModel != null ? viewModel.isLoadingComparisonData() : false);
            } else {
                notLoadingComparisonData = false;
            }
            if ((dirtyFlags & 0x10000000014L) != 0 && viewModel != null) {
                showsEmptyState = viewModel.getShowNoData();
            } else {
                showsEmptyState = false;
            }
            if ((dirtyFlags & 0x10100000004L) != 0 && viewModel != null) {
                viewModel.getCustomerAccountDetails();
            }
            if ((dirtyFlags & 0x10018000004L) != 0) {
                Object[] activeBarArgs;
                int activeBarTitleRes;
                if (viewModel != null) {
                    // The description is built from a string resource id and an argument array,
                    // both read from the model, through String.format on the root's context.
                    activeBarArgs = viewModel.getActiveBarDescriptionArgs();
                    activeBarTitleRes = viewModel.getActiveBarDescriptionRes();
                } else {
                    activeBarTitleRes = 0;
                    activeBarArgs = null;
                }
                Object[] formatArgs = activeBarArgs != null ? activeBarArgs : null;
                formattedText = String.format(getRoot().getContext().getString(activeBarTitleRes), formatArgs);
            } else {
                formattedText = null;
            }
            if ((dirtyFlags & 0x10000080004L) != 0) {
                notLoaded = !(viewModel != null ? viewModel.getShowComparison() : false);
            } else {
                notLoaded = false;
            }
            passwordProtected = (dirtyFlags & 0x10000000024L) != 0 && viewModel != null ? viewModel.isBlocked() : false;
            dataUnavailable = (dirtyFlags & 0x10000000044L) != 0 && viewModel != null ? viewModel.isUnavailable() : false;
            maskingEnabled = (dirtyFlags & 0x10000000404L) != 0 && viewModel != null ? viewModel.isDualFuel() : false;
            if ((dirtyFlags & 0x10004000004L) != 0 && viewModel != null) {
                hasComparisonData = viewModel.getHasTemperature();
            } else {
                hasComparisonData = false;
            }
            if ((dirtyFlags & 0x10000100004L) != 0 && viewModel != null) {
                activeBar = viewModel.getActiveBar();
            } else {
                activeBar = 0;
            }
            if ((dirtyFlags & 0x10000010004L) != 0 && viewModel != null) {
                previousBillSelected = viewModel.isPreviousBillSelected();
            } else {
                previousBillSelected = false;
            }
            if ((dirtyFlags & 0x10000040004L) != 0 && viewModel != null) {
                chartData = viewModel.getChartData();
            } else {
                chartData = null;
            }
            if ((dirtyFlags & 0x10001000004L) != 0 && viewModel != null) {
                activeBarDateRange = viewModel.getActiveBarDateRange();
            } else {
                activeBarDateRange = null;
            }
            long retryFlags = dirtyFlags & 0x10020000304L;
            if (retryFlags != 0) {
                if (viewModel != null) {
                    // getShowUsageContent feeds three visibility decisions, so the result is
                    // recorded in high bits: 44 when true or 43 when false, and 48 or 47 for the
                    // narrower mask without bit 29.
                    retryNeeded = viewModel.getShowUsageContent();
                } else {
                    retryNeeded = false;
                }
                if (retryFlags != 0) {
                    if (retryNeeded) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000304L) != 0) {
                    dirtyFlags |= retryNeeded ? 0x1000000000000L : 0x800000000000L;
                }
            } else {
                retryNeeded = false;
            }
            if ((dirtyFlags & 0x10000008004L) != 0 && viewModel != null) {
                comparisonLabel = viewModel.getComparisonTitle();
            } else {
                comparisonLabel = null;
            }
            if ((dirtyFlags & 0x18000000004L) != 0 && viewModel != null) {
                viewModel.getSelectedType();
            }
            if ((dirtyFlags & 0x10000002004L) != 0 && viewModel != null) {
                footerText = viewModel.getEmptyFooterText();
            } else {
                footerText = null;
            }
        } else {
            notLoaded = false;
            barSpacing = 0.0f;
            loading = false;
            notLoading = false;
            formattedText = null;
            passwordProtected = false;
            avgTempText = null;
            lastYearSelected = false;
            dataUnavailable = false;
            maskingEnabled = false;
            retryNeeded = false;
            maintenanceVisibility = 0;
            selectedServiceIndex = 0;
            notCollapsed = false;
            showsRefreshPrompt = false;
            blocked = false;
            barGraphAccessibilityProvider = null;
            notLoadingComparisonData = false;
            showsEmptyState = false;
            hasComparisonData = false;
            activeBar = 0;
            previousBillSelected = false;
            chartData = null;
            activeBarDateRange = null;
            comparisonLabel = null;
            footerText = null;
        }
        // batch finished

        boolean residential;
        boolean retryNotResidential;
        // Bits 44 and 48 are set only when getShowUsageContent returned true, so isResidential is
        // read only in that case.
        if ((dirtyFlags & 0x1100000000000L) != 0) {
            if (viewModel != null) {
                residential = viewModel.isResidential();
            } else {
                residential = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                retryNotResidential = !residential;
            } else {
                retryNotResidential = false;
            }
        } else {
            residential = false;
            retryNotResidential = false;
        }
        // Same mask as before; with getShowUsageContent false the result is forced false, and the
        // outcome is written into bits 42 and 46 when true or 41 and 45 when false.
        long retryFlags = dirtyFlags & 0x10020000304L;
        if (retryFlags != 0) {
            if (!retryNeeded) {
                retryNotResidential = false;
            }
            if (retryFlags != 0) {
                if (retryNotResidential) {
                    dirtyFlags = dirtyFlags | 0x40000000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000000000L | 0x200000000000L;
                }
            }
        } else {
            retryNotResidential = false;
        }
        long emptyStateFlags = dirtyFlags & 0x10000000304L;
        // True only when both getShowUsageContent and isResidential are true, and only under bits
        // 8 and 9 or a full rebind, since bit 29 is not in this mask.
        boolean retryResidential = emptyStateFlags != 0 ? !retryNeeded ? false : residential : false;
        boolean hasAnyAccountFlag;
        boolean noAccountFlag;
        // Bits 42 and 46 exist only when the non-residential case holds, so isFeatureDisabled is
        // read just then.
        if ((dirtyFlags & 0x440000000000L) != 0) {
            if (viewModel != null) {
                hasAnyAccountFlag = viewModel.isFeatureDisabled();
            } else {
                hasAnyAccountFlag = false;
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                noAccountFlag = !hasAnyAccountFlag;
            } else {
                noAccountFlag = false;
            }
        } else {
            hasAnyAccountFlag = false;
            noAccountFlag = false;
        }
        long frameFlags = dirtyFlags & 0x10020000304L;
        boolean headerLayoutVisible;
        boolean contentFrameVisible;
        // At most one of the two frames is shown: with getShowUsageContent true and isResidential
        // false, header layout shows when isFeatureDisabled is false and content frame shows when
        // it is true; otherwise both are hidden.
        if (frameFlags != 0) {
            headerLayoutVisible = retryNotResidential ? noAccountFlag : false;
            contentFrameVisible = !retryNotResidential ? false : hasAnyAccountFlag;
        } else {
            contentFrameVisible = false;
            headerLayoutVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x10001000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleLabel, activeBarDateRange);
        }
        if ((dirtyFlags & 0x10000010004L) != 0) {
            primaryButton.setEnabled(previousBillSelected);
        }
        if ((dirtyFlags & 0x10080000004L) != 0) {
            usageSummary.getRoot().setVisibility(maintenanceVisibility);
        }
        if ((dirtyFlags & 0x10040000004L) != 0) {
            statusSection.setExpanded(notCollapsed);
        }
        if ((dirtyFlags & 0x10000008004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView10, comparisonLabel);
        }
        if ((dirtyFlags & 0x10000000004L) != 0) {
            // The same model instance is handed to both includes whenever bit 2 or bit 40 is set;
            // their own rebinds run at the end of this method.
            mboundView24.setModel(viewModel);
            mboundView25.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x10000020004L) != 0) {
            mboundView12.setAccessibilityProvider(barGraphAccessibilityProvider);
        }
        if ((dirtyFlags & 0x10000040004L) != 0) {
            mboundView12.setBarData(chartData);
        }
        if ((dirtyFlags & 0x10000080004L) != 0) {
            // Both the graph and the speech bubble are passed notLoaded, the inverse of
            // getShowComparison, so they change visibility together.
            analytics.ViewBindings.setViewInvisible(mboundView12, notLoaded);
            analytics.ViewBindings.setViewInvisible(mboundView15, notLoaded);
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Bit 40 alone guards this, so both listeners are attached on full rebinds only, not
            // on each property change.
            mboundView12.setOnSelectionChangedListener(mSelectionListener);
            analytics.ViewBindings.setSegmentListener(periodSelector, null, mSelectionCallback);
        }
        if ((dirtyFlags & 0x10000100004L) != 0) {
            // The graph's selection is set from getActiveBar; a tap on the graph goes back through
            // onSelectionChanged into setActiveBar, so the two stay in step.
            mboundView12.setSelection(activeBar);
        }
        if ((dirtyFlags & 0x10000400004L) != 0) {
            analytics.ViewBindings.setViewInvisible(mboundView14, notLoadingComparisonData);
        }
        if ((dirtyFlags & 0x10000800004L) != 0) {
            mboundView15.setPosition(barSpacing);
        }
        if ((dirtyFlags & 0x10002000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView17, avgTempText);
        }
        if ((dirtyFlags & 0x10004000004L) != 0) {
            analytics.ViewBindings.setViewVisible(mboundView17, hasComparisonData);
        }
        if ((dirtyFlags & 0x10018000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView18, formattedText);
        }
        if ((dirtyFlags & 0x10000000024L) != 0) {
            mboundView25.setExpanded(passwordProtected);
        }
        if ((dirtyFlags & 0x10000001004L) != 0) {
            // mboundView21 and mboundView7 receive loading while the tab layout and web view
            // receive its inverse, so whenever a model is set, exactly one group is passed true.
            analytics.ViewBindings.setViewVisible(mboundView21, loading);
            analytics.ViewBindings.setViewVisible(mboundView7, loading);
            analytics.ViewBindings.setViewVisible(tabLayout, notLoading);
            analytics.ViewBindings.setViewVisible(webView, notLoading);
        }
        if ((dirtyFlags & 0x10000000014L) != 0) {
            analytics.ViewBindings.setViewVisible(mboundView3, showsEmptyState);
        }
        if ((dirtyFlags & 0x10000000084L) != 0) {
            analytics.ViewBindings.setViewVisible(mboundView4, blocked);
        }
        if ((dirtyFlags & 0x10000002004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, footerText);
        }
        if ((dirtyFlags & 0x10000004004L) != 0) {
            analytics.ViewBindings.setViewVisible(mboundView9, showsRefreshPrompt);
        }
        if (frameFlags != 0) {
            // Uses the frame mask computed before the update section, so both frames refresh under
            // the same bits as the values above.
            analytics.ViewBindings.setViewVisible(contentFrame, contentFrameVisible);
            analytics.ViewBindings.setViewVisible(headerLayout, headerLayoutVisible);
        }
        if ((dirtyFlags & 0x10000200004L) != 0) {
            secondaryButton.setEnabled(lastYearSelected);
        }
        if ((dirtyFlags & 0x10000000404L) != 0) {
            analytics.ViewBindings.setViewVisible(periodSelector, maskingEnabled);
        }
        if ((dirtyFlags & 0x10000000804L) != 0) {
            // The model's index is pushed into the control here, and the inverse listener writes
            // user changes back through setSelectedServiceIndex.
            analytics.ViewBindings.setSelectedSegment(periodSelector, selectedServiceIndex);
        }
        if (emptyStateFlags != 0) {
            // Controlled by the narrower mask of bits 2, 8, 9 and 40 computed earlier, not by the
            // frame mask.
            analytics.ViewBindings.setViewVisible(emptyState, retryResidential);
        }
        if ((dirtyFlags & 0x10000000044L) != 0) {
            toolbar.setEnabled(dataUnavailable);
        }
        // Included bindings run last, after they have received their model, and each one rebinds
        // only if it has pending changes of its own.
        executeBindingsOn(this.mboundView24);
        executeBindingsOn(this.mboundView25);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.statusSection);
        executeBindingsOn(this.usageSummary);
    }
}
