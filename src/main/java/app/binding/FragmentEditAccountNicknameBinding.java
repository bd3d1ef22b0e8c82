/*
 * Gives typed access to the account-nickname editing layout and its AccountNicknameViewModel:
 * inflate builds the layout and fills the input, container and label fields, and an implementing
 * subclass supplies setViewModel to bind the model to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import account.AccountNicknameViewModel;

public abstract class FragmentEditAccountNicknameBinding extends ViewDataBinding {
    public final TextInputEditText nicknameInput;

    public final FrameLayout container;

    public final TextView nicknameLabel;

    /**
     * Called by the implementing subclass with the views it located in the inflated layout, in
     * this parameter order.
     */
    protected FragmentEditAccountNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText nicknameInput, DraratixTextInputWrapper nicknameInputContainer, FrameLayout container,
            TextView nicknameLabel, Space space1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameInput = nicknameInput;
        this.container = container;
        this.nicknameLabel = nicknameLabel;
    }

    /**
     * Null until a model is set; protected so the implementing subclass can store and read the
     * bound model.
     */
    protected AccountNicknameViewModel viewModel;

    public abstract void setViewModel(AccountNicknameViewModel viewModel);

    /**
     * Delegates with the default binding component; attachToParent true adds the inflated root to
     * parent.
     */
    public static FragmentEditAccountNicknameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the nickname layout through inflateInternal and casts the result to this type.
     */
    @Deprecated
    public static FragmentEditAccountNicknameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentEditAccountNicknameBinding)inflateInternal(inflater, R.layout.fragment_edit_account_nickname, parent, attachToParent, bindingComponent);
    }
}
