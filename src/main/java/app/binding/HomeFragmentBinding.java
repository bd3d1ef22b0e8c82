/*
 * Binds the home screen layout: an action button, an icon with title and subtitle, a recycler view
 * inside a nested scroll view, and a swipe-refresh wrapper. Two included layouts are exposed as
 * nested bindings. A BillOverviewPresenter is the bound model, set through setViewModel in the
 * concrete subclass. The static inflate methods load the fragment_home layout with the default or
 * a given binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bills.BillOverviewPresenter;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * label and baseElectric are bindings of included layouts rather than views. Their own views
     * and variables are reached through these objects, not through fields of this class.
     */
    public final AbstractLabelBinding label;
    public final BaseElectricBinding baseElectric;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * The refresh layout wraps the scrollable content, so pull-to-refresh gestures on the list are
     * handled here rather than on recyclerView.
     */
    public final SwipeRefreshLayout refreshLayout;

    protected BillOverviewPresenter mViewModel;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View containerActionButton, Button actionButton, AbstractLabelBinding label, BaseElectricBinding baseElectric,
                                  ImageView icon, TextView title, TextView subtitle, RecyclerView recyclerView, NestedScrollView scrollView,
                                  Space space, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
        this.baseElectric = baseElectric;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // R is referenced by its full package here because this file does not import it.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, com.ifactorconsulting.acelectric.R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * The presenter given here becomes the source of all bound expressions in the home layout,
     * including the ones that the concrete subclass forwards to the included bindings.
     */
    public abstract void setViewModel(BillOverviewPresenter viewModel);
}
