/*
 * Declares the views of an auto-pay list item for data binding and inflates its layout through
 * inflateWith with the default component. Only the title view is kept as a field. The protected
 * viewModel field is left for subclasses to store and bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.AutoPayViewModel;

public abstract class AutoPayListItemBinding extends ViewDataBinding {

  public final TextView title;

  protected AutoPayViewModel viewModel;

  /**
   * arrow, subtitle and verticalSpace are accepted but not stored, so they cannot be reached
   * through this type.
   */
  protected AutoPayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow,
      TextView subtitle,
      TextView title,
      Space verticalSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static AutoPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoPayListItemBinding inflateWith(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_auto_pay_list_item, root, attachToRoot, component);
  }
}
