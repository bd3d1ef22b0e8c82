/*
 * Base data binding for a row showing a label, icon, amount and status. It exposes those four
 * views and holds an AccountItem that subclasses bind through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import accountlookup.AccountItem;

public abstract class DetailRowBinding extends ViewDataBinding {

  public final TextView label;
  public final ImageView icon;
  public final TextView amount;
  public final TextView status;

  protected AccountItem viewModel;

  protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label,
      ImageView icon,
      TextView amount,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.amount = amount;
    this.status = status;
  }

  public abstract void setViewModel(@Nullable AccountItem viewModel);

  @Nullable
  public AccountItem getViewModel() {
    return viewModel;
  }
}
