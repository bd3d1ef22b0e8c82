/*
 * Gives typed access to the views of the auto-pay settings layout and to the
 * PaymentAmountViewModel bound to it. Callers get an instance through inflate, which builds the
 * layout and fills the public view fields; an implementing subclass supplies setViewModel and the
 * code that pushes model state into those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.autopay.PaymentAmountViewModel;

public abstract class ActivityAutoPaySettingsBinding extends ViewDataBinding {
    public final LinearLayout autoPayContainer;

    public final TextInputEditText amountInput;

    public final LinearLayout autoPayOptions;

    public final LinearLayout paymentContainer;

    public final Button submitButton;

    public final LinearLayout footerContainer;

    protected ActivityAutoPaySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout autoPayContainer, TextInputEditText amountInput, LinearLayout autoPayOptions,
            LinearLayout paymentContainer, Button submitButton, LinearLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPayContainer = autoPayContainer;
        this.amountInput = amountInput;
        this.autoPayOptions = autoPayOptions;
        this.paymentContainer = paymentContainer;
        this.submitButton = submitButton;
        this.footerContainer = footerContainer;
    }

    /**
     * Protected so the implementing subclass can store the bound model and read it while binding;
     * it stays null until a model is set.
     */
    protected PaymentAmountViewModel viewModel;

    public abstract void setViewModel(PaymentAmountViewModel viewModel);

    /**
     * Uses the library's default binding component so callers need not pass one; with
     * attachToParent true the new root is added to parent.
     */
    public static ActivityAutoPaySettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the auto-pay settings layout through inflateInternal and casts the result; a layout
     * that yields another binding type fails with ClassCastException.
     */
    @Deprecated
    public static ActivityAutoPaySettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ActivityAutoPaySettingsBinding)inflateInternal(inflater, R.layout.activity_auto_pay_settings, parent, attachToParent, bindingComponent);
    }
}
