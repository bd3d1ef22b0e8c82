/*
 * Abstract data-binding class for the account view-more list item layout. It holds the item's
 * AccountViewMoreViewModel for subclasses and offers two inflate entry points that create the
 * concrete binding for account_activity_view_more_list_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.AccountViewMoreViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class AccountViewMoreListItemBinding extends ViewDataBinding {

  protected AccountViewMoreViewModel viewModel;

  protected AccountViewMoreListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies DataBindingUtil's default binding component, so callers need not choose one, and
   * delegates to the four-argument overload.
   */
  public static AccountViewMoreListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountViewMoreListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_view_more_list_item, root, attachToRoot, _bindingComponent);
  }
}
