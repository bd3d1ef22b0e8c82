/*
 * Abstract binding for fragment_registration_validate_account_new. It exposes the segmented
 * control, a check icon, a submit input wrapper, two constraint Groups, two text input wrappers,
 * four edit fields and a message text, and keeps a protected RegistrationViewModel3 for
 * subclasses. The static inflate methods create it, the three-argument one with DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.registration.RegistrationViewModel3;

public abstract class RegistrationValidateAccountBinding extends ViewDataBinding {

    @NonNull
    public final DraratixSegmentedControl segmentedControl;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final DraratixButtonInputWrapper submitInput;
    /**
     * A ConstraintLayout Group lets one visibility change show or hide all of its referenced views
     * together.
     */
    @NonNull
    public final Group codeGroup, confirmGroup;
    @NonNull
    public final DraratixTextInputWrapper codeInput, phoneInput;
    @NonNull
    public final TextInputEditText emailField, confirmField, firstField, phoneField;
    @NonNull
    public final TextView messageText;

    // variables
    protected RegistrationViewModel3 viewModel;

    /**
     * Nineteen view arguments arrive by position; twelve become fields, while doesScanBarcode,
     * emailInput, codeScan, subtitleText, titleText, codeText and viewFlipper are not stored.
     */
    protected RegistrationValidateAccountBinding(Object bindingComponent, View rootView, int localFieldCount
        , FrameLayout doesScanBarcode
        , TextInputEditText emailField
        , ImageView checkIcon
        , DraratixTextInputWrapper emailInput
        , TextInputEditText confirmField
        , ImageView codeScan
        , Group confirmGroup
        , TextView messageText
        , TextView subtitleText
        , DraratixButtonInputWrapper submitInput
        , Group codeGroup
        , DraratixTextInputWrapper codeInput
        , TextInputEditText firstField
        , TextInputEditText phoneField
        , DraratixTextInputWrapper phoneInput
        , TextView titleText
        , TextView codeText
        , DraratixSegmentedControl segmentedControl
        , Space viewFlipper
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.emailField = emailField;
        this.checkIcon = checkIcon;
        this.confirmField = confirmField;
        this.confirmGroup = confirmGroup;
        this.messageText = messageText;
        this.submitInput = submitInput;
        this.codeGroup = codeGroup;
        this.codeInput = codeInput;
        this.firstField = firstField;
        this.phoneField = phoneField;
        this.phoneInput = phoneInput;
        this.segmentedControl = segmentedControl;
    }

    @NonNull
    public static RegistrationValidateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegistrationValidateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the supplied component and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration_validate_account_new, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable RegistrationViewModel3 viewModel);
}
