/*
 * Declares the views of a refreshable list screen as public fields: an icon, a message, a list and
 * a refresh layout, alongside a protected view model. The constructor passes the binding
 * component, root and observable field count to ViewDataBinding and stores each of the four views
 * as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import autopay.AutoPayViewModel;

/**
 * Base binding for a swipe-refresh list with an icon and a message. Subclasses implement
 * setViewModel for an AutoPayViewModel.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

  public final ImageView icon;
  public final TextView message;
  public final RecyclerView list;
  public final SwipeRefreshLayout refreshLayout;

  protected AutoPayViewModel viewModel;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView message,
      RecyclerView list,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AutoPayViewModel viewModel);
}
