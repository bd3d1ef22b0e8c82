/*
 * Abstract binding for the mailing-address step of a move form, exposing the submit button
 * wrapper, the address edit field and the address input wrapper, and holding a nullable
 * AddressFormViewModel that subclasses bind through setViewModel. The inflate methods build the
 * concrete binding through the data-binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.moving.AddressFormViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class MoveMailAddressBinding extends ViewDataBinding {

    @NonNull
    public final DraratixButtonInputWrapper mSubmitButton;
    @NonNull
    public final TextInputEditText mAddressEdit;
    @NonNull
    public final DraratixTextInputWrapper mAddressInput;
    @Nullable
    protected AddressFormViewModel mViewModel;

    /**
     * Receives seven views in a fixed order from the subclass and keeps the submit button, the
     * address edit and the address input as public fields.
     */
    protected MoveMailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressSubtitle
        , DraratixTextInputWrapper cityInput
        , DraratixButtonInputWrapper mSubmitButton
        , DraratixTextInputWrapper stateInput
        , TextInputEditText addressEdit
        , DraratixTextInputWrapper addressInput
        , Space requiredFieldsNote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSubmitButton = mSubmitButton;
        this.mAddressEdit = addressEdit;
        this.mAddressInput = addressInput;
    }
    public abstract void setViewModel(@Nullable AddressFormViewModel viewModel);

    @NonNull
    public static MoveMailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoveMailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // inflateInternal inflates the move-mail-address layout into root as attachToRoot asks and
        // returns the binding the runtime maps to it.
        return (MoveMailAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_move_mail_address, root, attachToRoot, bindingComponent);
    }

}
