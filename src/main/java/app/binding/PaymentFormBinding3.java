/*
 * Abstract data-binding base for a payment form screen, bound to a PaymentFormPresenter through
 * setModel, which a generated subclass implements. The subclass passes every view of the layout to
 * the constructor. The constructor keeps a subset as public final fields, so other code can read
 * the inputs or change views directly. Barriers, spaces, the collapsing toolbar, the app bar
 * layout, the warning button and text, and several labels are received but not kept here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.billing.payment.PaymentFormPresenter;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PaymentFormBinding3 extends ViewDataBinding {
  public final TextView accountNumberText;

  public final TextView amountErrorText;

  /**
   * One of the two TextInputEditText fields, along with phoneInput. Their typed text is reachable
   * directly from these view fields.
   */
  public final TextInputEditText amountInput;

  public final TextView amountHintText;

  public final TextView balanceText;

  public final FrameLayout bankContainer;

  public final ImageView bankIconView;

  public final TextView bankDetailText;

  public final TextView bankNameText;

  /**
   * The check box is kept, but its autoPayLabel TextView is not, so the label is reachable only
   * through the layout or a subclass.
   */
  public final AppCompatCheckBox autoPayCheckBox;

  public final ImageView cardIconView;

  public final TextView cardDetailText;

  public final TextView cardNameText;

  public final TextView dateErrorText;

  public final TextView dateLabelText;

  /**
   * Starts null. Because setModel is abstract here, assigning it is left to the subclass.
   */
  protected PaymentFormPresenter model;

  public final TextView dueDateText;

  /**
   * dividerView and separatorView are typed as plain View, so only generic View operations are
   * available on them without a cast.
   */
  public final View dividerView;

  public final TextView emailErrorText;

  public final TextView emailLabelText;

  public final TextView emailText;

  public final ImageView editIconView;

  public final TextView feeText;

  public final ImageView expandIconView;

  public final ImageView infoIconView;

  /**
   * loadingView and successView share the type AnimatedImageView, so the assignments below are
   * matched by parameter name and not by type.
   */
  public final AnimatedImageView loadingView;

  public final TextView paymentDateText;

  public final TextView phoneErrorText;

  public final TextInputEditText phoneInput;

  public final TextView phoneLabelText;

  public final TextView reasonAmountText;

  public final TextView reasonText;

  public final View separatorView;

  public final AnimatedImageView successView;

  public final TextView statusText;

  public final LinearLayout summaryLayout;

  public final Button submitButton;

  /**
   * Only the Toolbar is kept. The AppBarLayout passed alongside it, toolbarLayout, is not stored.
   */
  public final Toolbar toolbar;

  public final TextView totalText;

  /**
   * Parameter order follows the subclass's call and differs from the field order. Dozens of
   * parameters share the type TextView or View, so a reordered or shifted argument still compiles
   * and binds the wrong view.
   */
  protected PaymentFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberText, TextView amountErrorText, TextView amountHintText,
      TextView balanceText, LinearLayout summaryLayout,
      DraratixCollapsingToolbarLayout collapsingToolbarLayout, TextView feeText,
      TextView dueDateText, View dividerView, TextView emailText, Barrier bankBarrier,
      View reasonDetailView, Space topSpace, TextView emailLabelText, TextView dateLabelText,
      AppCompatCheckBox autoPayCheckBox, View separatorView, TextView emailErrorText,
      TextView phoneErrorText, TextView autoPayLabel, TextView editText,
      TextView totalText, View cardView, ImageView cardIconView, TextView cardNameText,
      TextView cardDetailText, FrameLayout bankContainer, TextView bankNameText,
      TextView bankDetailText, View bankContainerView, ImageView bankIconView,
      View bankDividerView, ImageView editIconView, ImageView expandIconView,
      TextView dateErrorText, TextView paymentDateText, Barrier cardBarrier,
      ImageView infoIconView, Button warningButton, TextView warningText,
      AnimatedImageView loadingView, AnimatedImageView successView,
      TextView phoneLabelText, Space phoneInputSpace, TextView headerText,
      TextView reasonAmountText, TextInputEditText amountInput,
      TextInputEditText phoneInput, TextView reasonText, TextView statusText,
      Space footerView, ConstraintLayout contentLayout, Button submitButton,
      Toolbar toolbar, AppBarLayout toolbarLayout) {
    // Each assignment pairs a field with the parameter of the same name. amountInput and
    // bankContainer are assigned last, after the other fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberText = accountNumberText;
    this.amountErrorText = amountErrorText;
    this.amountHintText = amountHintText;
    this.balanceText = balanceText;
    this.bankIconView = bankIconView;
    this.bankDetailText = bankDetailText;
    this.bankNameText = bankNameText;
    this.autoPayCheckBox = autoPayCheckBox;
    this.cardIconView = cardIconView;
    this.cardDetailText = cardDetailText;
    this.cardNameText = cardNameText;
    this.dateErrorText = dateErrorText;
    this.dateLabelText = dateLabelText;
    this.dueDateText = dueDateText;
    this.dividerView = dividerView;
    this.emailErrorText = emailErrorText;
    this.emailLabelText = emailLabelText;
    this.emailText = emailText;
    this.editIconView = editIconView;
    this.feeText = feeText;
    this.expandIconView = expandIconView;
    this.infoIconView = infoIconView;
    this.loadingView = loadingView;
    this.paymentDateText = paymentDateText;
    this.phoneErrorText = phoneErrorText;
    this.phoneInput = phoneInput;
    this.phoneLabelText = phoneLabelText;
    this.reasonAmountText = reasonAmountText;
    this.reasonText = reasonText;
    this.separatorView = separatorView;
    this.successView = successView;
    this.statusText = statusText;
    this.summaryLayout = summaryLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.amountInput = amountInput;
    this.bankContainer = bankContainer;
  }

  /**
   * Abstract here. The concrete subclass decides how the presenter is stored and how its values
   * reach the views above.
   */
  public abstract void setModel(PaymentFormPresenter model);
}
