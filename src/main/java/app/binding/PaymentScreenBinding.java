/*
 * Declares the view fields and model slot for a payment screen binding: a logo, title, subtitle,
 * caption and an action button, with the model held as an AccountValidator. Subclasses implement
 * setViewModel and perform the actual binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.registration.AccountValidator;

public abstract class PaymentScreenBinding extends ViewDataBinding {
  public final ImageView logo;

  protected AccountValidator mViewModel;

  public final TextView title;

  public final TextView subtitle;

  public final TextView caption;

  public final Button actionButton;

  /**
   * The superclass receives the binding component, the root view and the count of observed local
   * fields; the kept view arguments become public final fields.
   */
  protected PaymentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, RelativeLayout paymentInput, ImageView iconOne, TextView title,
      TextView subtitle, TextView caption, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(AccountValidator viewModel);
}
