/*
 * Abstract binding for a card with a title, a value and an icon on each side, backed by an
 * AccountListItem view model. The four views are fixed at construction, and the model is supplied
 * only through the abstract setViewModel, which a concrete subclass implements and which accepts
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.accountpicker.AccountListItem;

public abstract class InfoCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView rightIcon;

  protected AccountListItem mViewModel;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView leftIcon, TextView valueText, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.valueText = valueText;
    this.rightIcon = rightIcon;
  }

  public abstract void setViewModel(@Nullable AccountListItem viewModel);
}
