/*
 * Abstract data binding for a list row backed by a HomeEditItem. It keeps title, subtitle and two
 * icon views, and pairs an abstract setModel with a getModel that reads back the stored model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import homeedit.HomeEditItem;

public abstract class ListItemBinding2 extends ViewDataBinding {
  protected HomeEditItem model;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, ConstraintLayout container, TextView titleText, ImageView leadingIcon,
      ImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  /**
   * Returns the field as stored, so it is null until a model has been assigned.
   */
  public HomeEditItem getModel() {
    return model;
  }

  public abstract void setModel(HomeEditItem model);
}
