/*
 * Abstract data-binding class for a payment form. Public final fields expose the layouts, the card
 * summary views, the email, expiry and CVV input wrappers and the submit button. The form's
 * PaymentPresenter is held in paymentViewModel and supplied through setPaymentViewModel. No
 * inflate helper is declared here, so instances are built through a concrete subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.billing.payment.PaymentPresenter;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the payment form.
 */
public abstract class PaymentFormBinding2 extends ViewDataBinding {

  /**
   * Named like a view model but typed as the PaymentPresenter from the billing payment package.
   */
  protected PaymentPresenter paymentViewModel;
  public final ImageView cardIcon;
  public final ConstraintLayout contentLayout;
  public final LinearLayout cardContainer;
  public final LinearLayout cardDetails;
  public final TextView cardSubtitle;
  public final TextView cardTitle;
  public final DraratixButtonInputWrapper cvvInput;
  public final LinearLayout cvvContainer;
  /**
   * Filled from the cvvHintText parameter; the ImageView parameter that is also named cvvHint is
   * not its source.
   */
  public final TextView cvvHint;
  public final TextView cvvLabel;
  public final DraratixTextInputWrapper emailInput;
  public final DraratixButtonInputWrapper expiryInput;
  /**
   * The TextInputEditText passed right after the emailInput wrapper, exposed on its own field.
   */
  public final TextInputEditText inputEdit;
  public final ConstraintLayout footerLayout;
  public final ConstraintLayout rootLayout;
  public final Button submitButton;
  public final TextView footerText;
  public final LinearLayout footerContainer;

  /**
   * Parameter names and field names do not line up one to one. cvvIcon, cvvInputLayout, both
   * toolbars, the app bar, the emailLabel Space and cvvLabel2 are taken without being stored, and
   * cvvHint is fed from cvvHintText. The assignments follow parameter order, not field order.
   */
  protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout rootLayout, ConstraintLayout contentLayout, DraratixTextInputWrapper emailInput,
                                TextInputEditText inputEdit, ImageView cvvHint, ImageView cvvIcon, DraratixCollapsingToolbarLayout toolbar,
                                LinearLayout cvvInputLayout, Button submitButton, LinearLayout cardContainer, TextView cardTitle,
                                TextView cardSubtitle, ImageView cardIcon, LinearLayout cardDetails, DraratixButtonInputWrapper expiryInput,
                                LinearLayout cvvContainer, TextView cvvLabel, TextView cvvHintText, DraratixButtonInputWrapper cvvInput,
                                Space emailLabel, ConstraintLayout footerLayout, Toolbar toolbar2,
                                AppBarLayout appBarLayout, LinearLayout footerContainer, TextView footerText, TextView cvvLabel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
    this.cardIcon = cardIcon;
    this.cardDetails = cardDetails;
    this.expiryInput = expiryInput;
    this.cvvContainer = cvvContainer;
    this.cvvLabel = cvvLabel;
    this.cvvHint = cvvHintText;
    this.cvvInput = cvvInput;
    this.footerLayout = footerLayout;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  /**
   * Abstract; each concrete binding decides how the presenter is stored and applied.
   */
  public abstract void setPaymentViewModel(PaymentPresenter paymentViewModel);
}
