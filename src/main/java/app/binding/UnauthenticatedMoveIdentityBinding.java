/*
 * Abstract base for the binding of the fragment_unauthenticated_move_identity layout. It exposes
 * two text inputs with their wrappers and holds an UnauthLookupViewModel, while the subclass
 * implements setViewModel and the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.ui.unauth.UnauthLookupViewModel;

public abstract class UnauthenticatedMoveIdentityBinding extends ViewDataBinding {
    protected UnauthLookupViewModel viewModel;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final DraratixTextInputWrapper firstInputWrapper;
    public final DraratixTextInputWrapper secondInputWrapper;

    /**
     * The labels, help text and space are accepted in this order but not kept; only the two inputs
     * and their wrappers become fields.
     */
    protected UnauthenticatedMoveIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText firstInput, TextInputEditText secondInput, TextView firstLabel, DraratixTextInputWrapper firstInputWrapper, TextView secondLabel, TextView helpText, DraratixTextInputWrapper secondInputWrapper, Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputWrapper = firstInputWrapper;
        this.secondInputWrapper = secondInputWrapper;
    }

    /**
     * Abstract here; callers hand over the view model through this after inflate.
     */
    public abstract void setViewModel(UnauthLookupViewModel viewModel);

    public static UnauthenticatedMoveIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnauthenticatedMoveIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is another type.
        return (UnauthenticatedMoveIdentityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unauthenticated_move_identity, root, attachToRoot, component);
    }
}
