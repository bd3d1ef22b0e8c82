/*
 * Holds the title and subtitle text views of an account activity header row and inflates the
 * account_activity_header_list_item layout into this binding type. The three-argument inflate
 * supplies the library's default binding component and hands off to the four-argument form, which
 * calls ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.AccountHeaderModel;

public abstract class AccountActivityHeaderListItemBinding extends ViewDataBinding {
    public final TextView mHeaderTitle;
    public final TextView mHeaderSubtitle;
    protected AccountHeaderModel mViewModel;

    protected AccountActivityHeaderListItemBinding(Object bindingComponent, View rootView, int localFieldCount, TextView thisMonth, Space spacer, TextView date) {
        super(bindingComponent, rootView, localFieldCount);
        mHeaderTitle = thisMonth;
        mHeaderSubtitle = date;
    }

    /**
     * Use this path when there is no custom binding component; it behaves the same as passing
     * DataBindingUtil.getDefaultComponent() to the overload below.
     */
    public static AccountActivityHeaderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityHeaderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library builds for this layout is
        // not of this type.
        return (AccountActivityHeaderListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_header_list_item, root, attachToRoot, bindingComponent);
    }
}
