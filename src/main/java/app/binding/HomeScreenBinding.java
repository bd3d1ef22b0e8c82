/*
 * Binds the home screen to a BillOverviewPresenter and drives four included layouts from it. The
 * presenter decides whether a loading frame or the main content shows, and it sets the title,
 * subtitle and brand icon. Presenter changes arrive as local field 1 and set dirty bits.
 * executeBindings snapshots those bits, evaluates only the getters they select, and writes the
 * affected views. It then runs each included binding so those views follow in the same pass.
 * invalidateAll and hasPendingBindings also cover the included bindings.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ifactorconsulting.acelectric.R;

import analytics.InputViewUtils;
import analytics.ViewBindings;
import app.bills.BillOverviewPresenter;

public class HomeScreenBinding extends HomeFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Root-level slots 0, 1 and 2 host included layouts: slot 0 the two placed in slots 12 and 13,
     * slot 1 the one in slot 10, and slot 2 the one in slot 11. Slots 14 to 17 are plain views
     * found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_no_network_light", "layout_maintenance_home"}, new int[] {12, 13}, new int[] {R.layout.layout_no_network_light, R.layout.layout_maintenance_home});
        sIncludes.setIncludes(1, new String[] {"account_picker"}, new int[] {10}, new int[] {R.layout.account_picker});
        sIncludes.setIncludes(2, new String[] {"layout_password_protected_light"}, new int[] {11}, new int[] {R.layout.layout_password_protected_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.color_background, 16);
        sViewsWithIds.put(R.id.space, 17);
    }
    private final FrameLayout noNetworkFrame;
    private final FrameLayout maintenanceFrame;
    private final DetailSheetBinding accountPicker;
    private final LinearLayout headerLayout;
    private final ToggleBaseBinding passwordLayout;
    private final FrameLayout loadingFrame;
    private final ConstraintLayout mainLayout;
    private final View colorBackground;

    /**
     * Bits 0x1 to 0x4000 come from change callbacks and 0x8000 from invalidateAll. executeBindings
     * adds bits from 0x10000 upward only to its local copy, as markers for the branches taken in
     * that pass.
     */
    private long dirtyFlags = -1L;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed; onFieldChange treats them as an AbstractLabelBinding
        // (0), the presenter (1) and a BaseElectricBinding (2).
        super(bindingComponent, root, 3
            , (View) bindings[16]
            , (Button) bindings[8]
            , (AbstractLabelBinding) bindings[13]
            , (BaseElectricBinding) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[15]
            , (Space) bindings[17]
            , (SwipeRefreshLayout) bindings[14]
            );
        // Slot 16 is both passed to the base and kept here as colorBackground, so the two fields
        // refer to the same view.
        this.colorBackground = (View) bindings[16];
        this.colorBackground.setTag(null);
        // Marks the included bindings as contained in this one; each is rebound through
        // executeBindingsOn at the end of every pass.
        this.setContainedBinding(baseElectric);
        this.setContainedBinding(label);
        this.icon.setTag(null);
        this.noNetworkFrame = (FrameLayout) bindings[0];
        this.noNetworkFrame.setTag(null);
        this.maintenanceFrame = (FrameLayout) bindings[1];
        this.maintenanceFrame.setTag(null);
        this.accountPicker = (DetailSheetBinding) bindings[10];
        this.setContainedBinding(accountPicker);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.passwordLayout = (ToggleBaseBinding) bindings[11];
        this.setContainedBinding(passwordLayout);
        this.loadingFrame = (FrameLayout) bindings[3];
        this.loadingFrame.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[4];
        this.mainLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000L;
        }
        // Invalidates every included binding as well, so all of them rebind on the next pass.
        // 0x8000 is part of every mask that reads the presenter.
        this.accountPicker.invalidateAll();
        this.passwordLayout.invalidateAll();
        this.label.invalidateAll();
        this.baseElectric.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so a caller that checks this before
        // executing pending bindings does not skip their updates.
        if (accountPicker.hasPendingBindings()) {
            return true;
        }
        if (passwordLayout.hasPendingBindings()) {
            return true;
        }
        if (label.hasPendingBindings()) {
            return true;
        }
        if (baseElectric.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes from local fields 0 and 2 set 0x1 and 0x4, which no mask in
                // executeBindings contains. Such a change triggers a pass that only reruns the
                // included bindings.
                return onChangeMaintenance((AbstractLabelBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((BillOverviewPresenter) object, fieldId);
            case 2 :
                return onChangeNoNetwork((BaseElectricBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenance(AbstractLabelBinding Maintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetwork(BaseElectricBinding NoNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(BillOverviewPresenter ViewModel, int fieldId) {
        // Property 124 sets 0x8 (passwordLayout expansion) and 155 and 496 set 0x10 and 0x40
        // (loading group). 566 sets 0x80 (title visibility), 214 sets 0x100 (nickname), 589 sets
        // 0x200 (icon visibility) and 588 sets 0x400 (icon image). 676 sets 0x800 (subtitle), 558
        // sets 0x1000 (baseElectric expansion) and 523 sets 0x2000 (baseElectric visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    // 0x7a0 is 0x20, 0x80, 0x100, 0x200 and 0x400. It refreshes the bills-loading
                    // read, the loading group, the title, the nickname and both icon bindings
                    // together.
                    dirtyFlags |= 0x7a0L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    // 0x780 is the same set as property 497 without 0x20, so the loading state is
                    // not re-evaluated for this property.
                    dirtyFlags |= 0x780L;
            }
            return true;
        }
        else if (fieldId == 566) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 589) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 558) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BillOverviewPresenter ViewModel) {
        // Registers the presenter as local field 1, matching case 1 of onFieldChange; a previously
        // registered presenter stops delivering changes.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask that reads the presenter, so replacing it re-evaluates
            // everything and hands the new object to the included account picker and password
            // layouts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable 1023 is handled; any other id returns false.
        if (1023 == variableId) {
            setViewModel((BillOverviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the marker bits OR-ed into this local copy below
        // never reach the field.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAccountNickname = null;
        boolean viewModelLoading = false;
        boolean viewModelIsAccountSwitched = false;
        boolean viewModelViewsUiContainerLoaded = false;
        int viewModelAccountIcon = 0;
        java.lang.String contentNickname = null;
        boolean notViewModelIsScrollListener = false;
        boolean viewModelHasMore = false;
        int viewModelShowViewVisibility = 0;
        boolean viewModelIsNoNetworkVisible = false;
        BillOverviewPresenter viewModel = this.mViewModel;
        boolean viewModelForceRefresh = false;
        boolean viewModelAccountsListLoaded = false;
        boolean viewModelLoadingOrHasMore = false;
        boolean contentHidden = false;

        // 0xfffa leaves out 0x1 and 0x4, so this presenter-reading block runs only for presenter,
        // property or invalidation bits.
        if ((dirtyFlags & 0xfffaL) != 0) {


            if ((dirtyFlags & 0x9002L) != 0) {
                    boolean viewModelIsScrollListener = false;
                    if (viewModel != null) {
                        // The value is negated below. With a null presenter it stays false, the
                        // negation is true, and baseElectric is set expanded.
                        viewModelIsScrollListener = viewModel.getNetworkAvailable();
                    }
                notViewModelIsScrollListener = !viewModelIsScrollListener;
            }
            if ((dirtyFlags & 0x8022L) != 0) {
                    if (viewModel != null) {
                        viewModelHasMore = viewModel.isLoadingBills();
                    }
            }
            if ((dirtyFlags & 0x800aL) != 0) {
                    if (viewModel != null) {
                        // This also derives from getNetworkAvailable, but it is negated only for a
                        // non-null presenter. A null presenter leaves it false, so passwordLayout
                        // is set not expanded.
                        viewModelIsNoNetworkVisible = !viewModel.getNetworkAvailable();
                    }
            }
            if ((dirtyFlags & 0x8082L) != 0) {
                    if (viewModel != null) {
                        viewModelIsAccountSwitched = viewModel.isAccountSwitched();
                    }
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                    if (viewModel != null) {
                        viewModelAccountsListLoaded = viewModel.isSupported();
                    }
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                // safeUnbox turns a null logo id, or the null from a missing presenter, into 0
                // before it reaches setImageResourceValue.
                viewModelAccountIcon = safeUnbox(viewModel != null ? viewModel.getBrandLogoResId() : null);
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                    if (viewModel != null) {
                        viewModelViewsUiContainerLoaded = viewModel.hasBrandLogo();
                    }
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                    boolean viewModelShowView = false;
                    if (viewModel != null) {
                        viewModelShowView = viewModel.isExpanded();
                    }
                if((dirtyFlags & 0xa002L) != 0) {
                    if(viewModelShowView) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // isExpanded maps to VISIBLE or GONE on baseElectric's root view; GONE also
                // removes the view from layout.
                viewModelShowViewVisibility = viewModelShowView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8102L) != 0) {
                    if (viewModel != null) {
                        viewModelAccountNickname = viewModel.getAccountNickname();
                    }
                // The title shows the raw nickname, while its content description is the
                // content_nickname resource formatted with that nickname as its argument.
                contentNickname = this.title.getResources().getString(R.string.content_nickname, viewModelAccountNickname);
            }
            if ((dirtyFlags & 0x8072L) != 0) {
                    if (viewModel != null) {
                        // Mask 0x8072 (bits 0x2, 0x10, 0x20, 0x40 and 0x8000) selects the loading
                        // group. contentHidden becomes isLoading, else isLoadingBills, else
                        // isLoadingAccounts.
                        viewModelLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x8072L) != 0) {
                    if(viewModelLoading) {
                            // 0x200000 or 0x100000 records on the local copy whether loading was
                            // true, so the next block knows whether isLoadingBills must be read.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // hasMore is read again only when not loading
        if ((dirtyFlags & 0x100000L) != 0) {

                // The re-read matters when only 0x10 or 0x40 is dirty. In that case the earlier
                // 0x8022 read was skipped, and viewModelHasMore would still hold false.
                if (viewModel != null) {
                    viewModelHasMore = viewModel.isLoadingBills();
                }
        }

        if ((dirtyFlags & 0x8072L) != 0) {

                // Example: loading false and isLoadingBills true give true here and set 0x20000.
                // isLoadingAccounts is then never called, and contentHidden ends up true.
                viewModelLoadingOrHasMore = viewModelLoading ? true : viewModelHasMore;
            if((dirtyFlags & 0x8072L) != 0) {
                if(viewModelLoadingOrHasMore) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Only when loading and isLoadingBills are both false does the 0x10000 marker cause
        // isLoadingAccounts to be read.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    viewModelForceRefresh = viewModel.isLoadingAccounts();
                }
        }
        if ((dirtyFlags & 0x8072L) != 0) {

                // contentHidden is true if any of the three loading getters returned true, and
                // false with a null presenter.
                contentHidden = viewModelLoadingOrHasMore ? true : viewModelForceRefresh;
        }
        if ((dirtyFlags & 0x8072L) != 0) {
            // One flag drives four views: while content is hidden the loading frame shows and the
            // background, main layout and list are hidden, and the reverse once nothing is
            // loading.
            ViewBindings.setViewHidden(this.colorBackground, contentHidden);
            ViewBindings.setViewVisible(this.loadingFrame, contentHidden);
            ViewBindings.setViewHidden(this.mainLayout, contentHidden);
            ViewBindings.setViewHidden(this.recyclerView, contentHidden);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            this.baseElectric.getRoot().setVisibility(viewModelShowViewVisibility);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            this.baseElectric.setExpanded(notViewModelIsScrollListener);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            // The icon's visibility follows hasBrandLogo (0x200) and its image follows
            // getBrandLogoResId (0x400), so each can change without the other.
            ViewBindings.setViewVisible(this.icon, viewModelViewsUiContainerLoaded);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            InputViewUtils.setImageResourceValue(this.icon, viewModelAccountIcon);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            // The presenter object reaches these included layouts only when it is replaced or on
            // invalidation (mask 0x8002), not on property changes.
            this.accountPicker.setModel(viewModel);
            this.passwordLayout.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            this.passwordLayout.setExpanded(viewModelIsNoNetworkVisible);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            ViewBindings.setViewVisible(this.title, viewModelIsAccountSwitched);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelAccountNickname);
            if(getBuildSdkInt() >= 4) {
                this.title.setContentDescription(contentNickname);
            }
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            ViewBindings.setViewVisible(this.subtitle, viewModelAccountsListLoaded);
        }
        // Included bindings run last, after this pass has handed them the presenter and expansion
        // flags, so they bind those values in the same pass.
        executeBindingsOn(accountPicker);
        executeBindingsOn(passwordLayout);
        executeBindingsOn(label);
        executeBindingsOn(baseElectric);
    }
}
