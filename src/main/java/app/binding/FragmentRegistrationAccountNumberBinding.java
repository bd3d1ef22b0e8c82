/*
 * Gives typed access to the registration account-number layout and its AccountNumberViewModel:
 * inflate builds the layout and fills the input, clear-icon and wrapper fields, and an
 * implementing subclass supplies setViewModel to bind the model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.registration.AccountNumberViewModel;

public abstract class FragmentRegistrationAccountNumberBinding extends ViewDataBinding {
    public final TextInputEditText accountNumberInput;

    public final ImageView clearIcon;

    public final DraratixTextInputWrapper inputWrapper;

    /**
     * The implementing subclass passes the views it located in this order; the input, clear icon
     * and wrapper are kept as public fields.
     */
    protected FragmentRegistrationAccountNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText accountNumberInput, ImageView clearIcon, TextView label,
            DraratixTextInputWrapper inputWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberInput = accountNumberInput;
        this.clearIcon = clearIcon;
        this.inputWrapper = inputWrapper;
    }

    /**
     * Null until a model is set; protected so the subclass can store and read it while binding.
     */
    protected AccountNumberViewModel viewModel;

    public abstract void setViewModel(AccountNumberViewModel viewModel);

    /**
     * Delegates with the default binding component; attachToParent true adds the root to parent.
     */
    public static FragmentRegistrationAccountNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the account-number layout through inflateInternal and casts the result.
     */
    @Deprecated
    public static FragmentRegistrationAccountNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentRegistrationAccountNumberBinding)inflateInternal(inflater, R.layout.fragment_registration_account_number, parent, attachToParent, bindingComponent);
    }
}
