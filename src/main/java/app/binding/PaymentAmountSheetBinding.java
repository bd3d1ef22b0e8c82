/*
 * Declares the binding type for the payment amount sheet layout. It holds public final references
 * to that layout's input, buttons, text views and containers, plus a protected view model that
 * concrete subclasses bind through setViewModel. The static inflate methods create the layout
 * through the data binding library and return it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.billing.payment.PaymentAmountSheetViewModel;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class PaymentAmountSheetBinding extends ViewDataBinding {
   public final TextInputEditText amountField;
   public final DraratixTextInputWrapper amountInput;
   public final Button cancelButton;
   public final LinearLayout cancelLayout;
   public final Button confirmButton;
   public final LinearLayout confirmLayout;
   public final TextView feeText;
   public final LinearLayout feeLayout;
   public final Space spacer;
   protected PaymentAmountSheetViewModel viewModel;
   public final TextView totalText;
   public final LinearLayout totalLayout;

   /**
    * The subclass supplies every view. _localFieldCount goes to ViewDataBinding, which sizes its
    * set of observed-field slots from it.
    */
   protected PaymentAmountSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, DraratixTextInputWrapper amountInput, ImageView amountIcon, TextView amountLabel, TextInputEditText amountField, Button cancelButton, Space spacer, LinearLayout cancelLayout, Button confirmButton, LinearLayout confirmLayout, TextView feeText, LinearLayout feeLayout, TextView totalText, LinearLayout totalLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountInput = amountInput;
      this.amountField = amountField;
      this.cancelButton = cancelButton;
      this.spacer = spacer;
      this.cancelLayout = cancelLayout;
      this.confirmButton = confirmButton;
      this.confirmLayout = confirmLayout;
      this.feeText = feeText;
      this.feeLayout = feeLayout;
      this.totalText = totalText;
      this.totalLayout = totalLayout;
   }

   public static PaymentAmountSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component, which stays null unless the app sets one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PaymentAmountSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast succeeds only if the binding created for sheet_payment_amount extends this class;
      // otherwise it throws ClassCastException.
      return (PaymentAmountSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sheet_payment_amount, root, attachToRoot, component);
   }

   public abstract void setViewModel(PaymentAmountSheetViewModel viewModel);
}
