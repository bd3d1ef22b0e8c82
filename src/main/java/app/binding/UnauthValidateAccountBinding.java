/*
 * Abstract binding for an account-validation form, exposing the username and password fields with
 * their input wrappers, an icon and a status text, and holding a nullable
 * ReportOutageFormViewModel that subclasses bind through setViewModel. The inflate methods build
 * the concrete binding through the data-binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.outage2.ReportOutageFormViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class UnauthValidateAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText mUsernameEdit;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final DraratixTextInputWrapper mUsernameInput;
    @NonNull
    public final TextView mStatusText;
    @NonNull
    public final TextInputEditText mPasswordEdit;
    @NonNull
    public final DraratixTextInputWrapper mPasswordInput;
    @Nullable
    protected ReportOutageFormViewModel mViewModel;

    /**
     * Receives twelve views in a fixed order and keeps six of them; the subclass must pass them in
     * exactly this order.
     */
    protected UnauthValidateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText usernameEdit
        , ImageView icon
        , DraratixTextInputWrapper usernameInput
        , View space
        , TextView statusText
        , TextView textView4
        , TextView textView5
        , View topDivider
        , View view2
        , TextInputEditText passwordEdit
        , DraratixTextInputWrapper passwordInput
        , Space space2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mUsernameEdit = usernameEdit;
        this.mIcon = icon;
        this.mUsernameInput = usernameInput;
        this.mStatusText = statusText;
        this.mPasswordEdit = passwordEdit;
        this.mPasswordInput = passwordInput;
    }
    public abstract void setViewModel(@Nullable ReportOutageFormViewModel viewModel);

    @NonNull
    public static UnauthValidateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnauthValidateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // inflateInternal inflates the validate-account layout into root as attachToRoot asks and
        // returns the binding the runtime maps to it.
        return (UnauthValidateAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unauth_validate_account, root, attachToRoot, bindingComponent);
    }

}
