/*
 * Holds the views of a detail row as public final fields and declares setModel, through which an
 * AccountPickerViewModel reaches a concrete binding that fills those views. Unlike several sibling
 * bindings it offers no inflate method of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import accountpicker.AccountPickerViewModel;

public abstract class DetailSheetBinding extends ViewDataBinding {
  /**
   * Last model handed to the binding, kept protected so subclass binding code can read it; null
   * until one is stored.
   */
  protected AccountPickerViewModel model;

  public final TextView subtitleText;

  public final View groupDivider;

  public final View bottomDivider;

  public final ConstraintLayout layoutItem;

  public final TextView titleText;

  public final ImageView endIcon;

  public final ImageView layoutIcon;

  protected DetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, View groupDivider, View bottomDivider, ConstraintLayout layoutItem,
      TextView titleText, ImageView endIcon, ImageView layoutIcon) {
    // The views are assigned once here and can't be swapped later because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.groupDivider = groupDivider;
    this.bottomDivider = bottomDivider;
    this.layoutItem = layoutItem;
    this.titleText = titleText;
    this.endIcon = endIcon;
    this.layoutIcon = layoutIcon;
  }

  public abstract void setModel(AccountPickerViewModel model);
}
