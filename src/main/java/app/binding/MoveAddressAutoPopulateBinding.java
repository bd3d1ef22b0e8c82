/*
 * Holds the autocomplete address input and its icon for the move-address screen, and inflates
 * fragment_move_address_auto_populate through the data binding library. The constructor receives
 * the wrapper views as well, but keeps only the input and the icon as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;

import app.moving.AccountAddressViewModel;

/**
 * Callers inflate first and then supply an AccountAddressViewModel through the abstract
 * setViewModel.
 */
public abstract class MoveAddressAutoPopulateBinding extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView mInput;

    public final ImageView mIcon;

    protected MoveAddressAutoPopulateBinding(Object bindingComponent, View rootView, int localFieldCount, AppCompatAutoCompleteTextView input, ImageView icon, Space autocompleteWrapper, DraratixTextInputWrapper inputWrapper) {
        super(bindingComponent, rootView, localFieldCount);
        mInput = input;
        mIcon = icon;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that supply their own component.
     */
    public static MoveAddressAutoPopulateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoveAddressAutoPopulateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (MoveAddressAutoPopulateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_move_address_auto_populate, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(AccountAddressViewModel viewModel);
}
