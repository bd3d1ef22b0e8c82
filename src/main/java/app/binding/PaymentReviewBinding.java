/*
 * Data binding for the payment review screen. It holds two text inputs, for amount and note, along
 * with their label, icon, error text and container, plus a bindable payment review model.
 * Instances come from the inflate overloads, which load the review layout through
 * ViewDataBinding.inflateInternal; the concrete binding implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.payment.PaymentReviewModel;

public abstract class PaymentReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputEditText noteInput;

  @Bindable
  protected PaymentReviewModel viewModel;

  /**
   * Fields take views by position: labelText becomes label and the paymentAmountEdit ImageView
   * becomes icon. amountValue and noteValue become amountInput and noteInput, sectionNote becomes
   * container, and noteLabel becomes errorText.
   */
  protected PaymentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView paymentAmountEdit, TextInputEditText amountValue,
      TextInputEditText noteValue, RelativeLayout sectionNote, TextView noteLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = labelText;
    this.icon = paymentAmountEdit;
    this.amountInput = amountValue;
    this.noteInput = noteValue;
    this.container = sectionNote;
    this.errorText = noteLabel;
  }

  public abstract void setViewModel(@Nullable PaymentReviewModel viewModel);

  /**
   * Passes the default binding component, so callers need only the inflater, root and attach flag.
   */
  @NonNull
  public static PaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_review, root, attachToRoot, component);
  }
}
