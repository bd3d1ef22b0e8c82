/*
 * Gives typed access to the usage screen layout and its UsageFragmentViewModel. Besides plain
 * views, three fields hold bindings of included layouts, so their inner views are reached through
 * those objects. The layout also holds a refresh container, a tab strip, a period selector, a web
 * view, a list and an empty state. inflate builds the layout, and an implementing subclass
 * supplies setViewModel to bind the model into all of these.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

import com.draratix.mobile.ui.usage.root.UsageFragmentViewModel;

public abstract class FragmentUsageBinding extends ViewDataBinding {
    public final TextView titleLabel;

    public final Button primaryButton;

    /**
     * Held as a binding object rather than a view, so code reaches the included layout's views and
     * variables through it.
     */
    public final AbstractTitleBinding usageSummary;

    /**
     * The binding of another included layout, reached the same way as usageSummary.
     */
    public final BaseElectricBinding statusSection;

    public final FrameLayout contentFrame;

    public final Button secondaryButton;

    public final DraratixSegmentedControl periodSelector;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout headerLayout;

    public final AccessibleTabLayout tabLayout;

    public final ScrollableWebView webView;

    public final LinearLayout emptyState;

    public final RecyclerView recyclerView;

    /**
     * The toolbar is also an included layout, exposed through its own ToggleButtonBinding.
     */
    public final ToggleButtonBinding toolbar;

    public final ConstraintLayout rootLayout;

    /**
     * The implementing subclass passes every located view and included binding in this parameter
     * order. The constructor copies a subset into the public fields, so parameter and field names
     * differ in several places; for example, errorActionLabel is stored as primaryButton.
     */
    protected FragmentUsageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleLabel,
            TextView balanceValueLabel, TextView billBalanceLabel, ImageView paymentAlertIconRight,
            TextView unavailableLabel, TextView paymentAlertIconLeft, Button errorActionLabel,
            AbstractTitleBinding errorLabel, BaseElectricBinding emptyStateContainer, ImageView iconText,
            TextView textField, FrameLayout alertLayoutText, Button titleDetail, NestedScrollView scrollView,
            DraratixSegmentedControl periodSelector, SwipeRefreshLayout refreshLayout, ConstraintLayout constraintLayout,
            TabItem tabItem2, TabItem tabItem4, TabItem tabItem3, TabItem tabItem, AccessibleTabLayout tabLayout,
            ScrollableWebView webView, LinearLayout emptyState, RecyclerView recyclerView, ToggleButtonBinding toolbar,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.primaryButton = errorActionLabel;
        this.usageSummary = errorLabel;
        this.statusSection = emptyStateContainer;
        this.contentFrame = alertLayoutText;
        this.secondaryButton = titleDetail;
        this.periodSelector = periodSelector;
        this.refreshLayout = refreshLayout;
        this.headerLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.webView = webView;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    /**
     * Null until a model is set; protected so the subclass can store and read it while binding.
     */
    protected UsageFragmentViewModel viewModel;

    public abstract void setViewModel(UsageFragmentViewModel viewModel);

    /**
     * Delegates with the default binding component; attachToParent true adds the root to parent.
     */
    public static FragmentUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the usage layout through inflateInternal and casts to this type.
     */
    @Deprecated
    public static FragmentUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return (FragmentUsageBinding)inflateInternal(inflater, R.layout.fragment_usage, parent, attachToParent, bindingComponent);
    }
}
