/*
 * Abstract data-binding class for the account space list item layout. It declares no views or
 * variables of its own and only supplies static inflate methods. The three-argument inflate passes
 * the default binding component to the deprecated four-argument form, which asks the base class to
 * inflate the layout resource and return the binding tied to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class AccountSpaceListItemBinding extends ViewDataBinding {
  protected AccountSpaceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccountSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.account_activity_space_list_item, root, attachToRoot, component);
  }
}
