/*
 * Abstract binding tied to the account_activity_bge_auto_pay_list_item layout, holding a protected
 * ActionViewModel slot. The two inflate methods differ only in the DataBindingComponent they hand
 * to ViewDataBinding.inflateInternal.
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

import com.ifactorconsulting.acelectric.R;

import app.account.ActionViewModel;

public abstract class AutoPayListItemBinding2 extends ViewDataBinding {
    @Deprecated
    @NonNull
    public static AutoPayListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding that data binding creates for it; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_bge_auto_pay_list_item, root, attachToRoot, bindingComponent);
    }

    // variables
    protected ActionViewModel viewModel;

    protected AutoPayListItemBinding2(Object bindingComponent, View rootView, int localFieldCount
        , ImageView typeImage
        , Space divider
        , TextView value) {
        // Only the component, root view and field count are passed on; the three view arguments
        // are not kept as fields.
        super(bindingComponent, rootView, localFieldCount);
    }

    @NonNull
    public static AutoPayListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
