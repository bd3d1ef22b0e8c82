/*
 * Holds the views of the change-password layout as public final fields, plus a bindable
 * ChangePasswordViewModel that a concrete subclass binds through setViewModel. The inflate
 * overloads build R.layout.fragment_change_password through ViewDataBinding and cast the result to
 * this type. The three-argument form supplies DataBindingUtil's default component. The constructor
 * runs the ViewDataBinding setup first and then copies the passed views into the fields, so each
 * field is assigned once before the binding is returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import changepassword.ChangePasswordViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    @Bindable
    protected ChangePasswordViewModel viewModel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final DraratixTextInputWrapper passwordWrapper;

    @NonNull
    public final TextInputEditText newPasswordField;

    @NonNull
    public final ImageView newPasswordToggle;

    @NonNull
    public final ImageView criteriaToggle;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextInputEditText confirmPasswordField;

    @NonNull
    public final ImageView confirmPasswordToggle;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText passwordField;

    @NonNull
    public final ImageView currentPasswordToggle;

    @NonNull
    public final ImageView passwordToggle;

    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText passwordField,
                                    TextInputEditText confirmPasswordField, TextInputEditText newPasswordField,
                                    ImageView currentPasswordToggle, ImageView passwordToggle,
                                    ImageView confirmPasswordToggle, ImageView newPasswordToggle,
                                    ImageView criteriaToggle, DraratixTextInputWrapper passwordWrapper, TextView titleText,
                                    TextView labelText, TextView hintText, TextView errorText, TextView counterText,
                                    TextView captionText, TextView helperText, View cautionDimension1,
                                    View cautionDimension2, Guideline guideline, RelativeLayout container
    ) {
        // ViewDataBinding has to be set up with the component, root and local field count before
        // any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordField = passwordField;
        this.confirmPasswordField = confirmPasswordField;
        this.newPasswordField = newPasswordField;
        this.currentPasswordToggle = currentPasswordToggle;
        this.passwordToggle = passwordToggle;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.newPasswordToggle = newPasswordToggle;
        this.criteriaToggle = criteriaToggle;
        this.passwordWrapper = passwordWrapper;
        this.helperText = helperText;
        this.divider = cautionDimension2;
        this.guideline = guideline;
        this.container = container;
    }

    /**
     * Implemented by the concrete subclass; a null model is accepted.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    /**
     * Delegates to the four-argument overload, using the component returned by
     * DataBindingUtil.getDefaultComponent().
     */
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout. The cast throws
        // ClassCastException if that binding is not a ChangePasswordBinding.
        return (ChangePasswordBinding) inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }

}
