/*
 * Abstract data binding for the fragment_storm_pay_bill layout, driven by a BillingViewModel. It
 * exposes the included toolbar's own binding, titleText, subtitleText, emptyText, the itemList
 * RecyclerView and its NestedScrollView and SwipeRefreshLayout containers. Callers build it
 * through the inflate overloads and then pass a model through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ifactorconsulting.acelectric.R;

import app.billing.BillingViewModel;

public abstract class StormPayBillBinding extends ViewDataBinding {
  protected BillingViewModel viewModel;

  /**
   * Binding of an included layout, so that layout's views are reached through this object rather
   * than as direct fields here.
   */
  public final LayoutNoNetworkBinding includedToolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  public final RecyclerView itemList;

  public final NestedScrollView scroll;

  public final SwipeRefreshLayout swipeRefresh;

  protected StormPayBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNoNetworkBinding includedToolbar, TextView titleText, TextView subtitleText,
      TextView emptyText, RecyclerView itemList, NestedScrollView scroll,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
  }

  public static StormPayBillBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StormPayBillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storm_pay_bill, root,
        attachToRoot, component);
  }

  public abstract void setViewModel(BillingViewModel viewModel);
}
