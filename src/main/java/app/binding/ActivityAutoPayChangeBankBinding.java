/*
 * Holds typed references to the views of the auto-pay bank change screen, along with the
 * BankAccountViewModel variable that the screen is bound to. Callers get an instance through the
 * inflate overloads. These hand the activity_auto_pay_change_bank layout to the data binding
 * runtime and cast the result to this type. The concrete subclass that the runtime returns
 * implements setViewModel and the binding logic. The constructor fills each view field once, so
 * the references stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.autopay.BankAccountViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class ActivityAutoPayChangeBankBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText routingInput;
    @NonNull
    public final TextInputEditText accountInput;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final CheckBox autoPayCheckBox;
    @NonNull
    public final ImageView bankIconView;
    @NonNull
    public final ImageView bankLogoView;
    @NonNull
    public final Button saveButton;
    /**
     * Holds the view model that the concrete subclass binds. It stays null until something assigns
     * it through setViewModel.
     */
    protected BankAccountViewModel viewModel;

    protected ActivityAutoPayChangeBankBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextInputEditText routingInput, final TextInputEditText accountInput, final TextInputEditText amountInput, final TextInputEditText confirmInput, final CheckBox autoPayCheckBox, final ImageView bankIconView, final ImageView bankLogoView, final Button saveButton) {
        super(bindingComponent, view, localFieldCount);
        this.routingInput = routingInput;
        this.accountInput = accountInput;
        this.amountInput = amountInput;
        this.confirmInput = confirmInput;
        this.autoPayCheckBox = autoPayCheckBox;
        this.bankIconView = bankIconView;
        this.bankLogoView = bankLogoView;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityAutoPayChangeBankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAutoPayChangeBankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // The cast works because the runtime creates the binding class tied to this layout. With
        // attachToParent false, the returned root is not added to viewGroup.
        return (ActivityAutoPayChangeBankBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_auto_pay_change_bank, viewGroup, attachToParent, component);
    }

    public abstract void setViewModel(@Nullable final BankAccountViewModel viewModel);
}
