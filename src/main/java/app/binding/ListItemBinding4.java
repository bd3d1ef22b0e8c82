/*
 * Abstract data binding for a list row that shows an icon and three text views, driven by an
 * account item view model set through setListItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.unauth.AccountItemViewModel;

public abstract class ListItemBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @Bindable
  protected AccountItemViewModel model;

  /**
   * Views are taken by position: the ImageView passed as arrow becomes icon, while infoText,
   * noticeText and valueText become subtitle, title and value.
   */
  protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, ImageView arrow, TextView noticeText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = infoText;
    this.icon = arrow;
    this.title = noticeText;
    this.value = valueText;
  }

  public abstract void setListItem(@Nullable AccountItemViewModel model);
}
