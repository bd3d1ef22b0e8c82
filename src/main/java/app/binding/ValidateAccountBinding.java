/*
 * Exposes the title, icon and three inputs (account number, phone number and secondary id) of the
 * account validation step. An AccountRecoveryViewModel is held for subclasses to bind. inflate
 * loads the fragment_validate_account layout through the data binding runtime with the default or
 * a given component. Callers pass the model to setViewModel so that the bound expressions in the
 * concrete subclass can fill the inputs and read them back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.model.input.AccountRecoveryViewModel;

public abstract class ValidateAccountBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextInputEditText accountNumberInput;
    public final ImageView icon;
    public final TextInputEditText phoneNumberInput;
    public final TextInputEditText secondaryIdInput;

    protected AccountRecoveryViewModel mViewModel;

    /**
     * Arguments are kept in layout order: title, account number input, icon, phone number input,
     * then secondary id input. A layout reorder must keep these assignments matched.
     */
    protected ValidateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                     TextInputEditText accountNumberInput, ImageView icon, TextInputEditText phoneNumberInput,
                                     TextInputEditText secondaryIdInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.accountNumberInput = accountNumberInput;
        this.icon = icon;
        this.phoneNumberInput = phoneNumberInput;
        this.secondaryIdInput = secondaryIdInput;
    }

    public static ValidateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ValidateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // The returned binding is typed as this class but built by the runtime for
        // fragment_validate_account; the root view is attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ValidateAccountBinding>inflateInternal(inflater, R.layout.fragment_validate_account, root, attachToRoot, component);
    }

    /**
     * The model given here is the sole bound variable, so all three inputs read their values from
     * this object.
     */
    public abstract void setViewModel(AccountRecoveryViewModel viewModel);
}
