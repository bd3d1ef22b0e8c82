/*
 * Holds typed references to the title, icon, subtitle, status icon and date views of one
 * account-activity list row, plus an ItemViewHolder model slot that a concrete subclass fills. The
 * static inflate methods build the row from the account_activity_activity_list_item layout through
 * the data binding runtime. The three-argument form passes the default binding component on to the
 * four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.ItemViewHolder;

public abstract class AccountActivityListItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final ImageView statusIcon;
    public final TextView date;

    protected ItemViewHolder mViewModel;

    protected AccountActivityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, TextView subtitle, View divider, ImageView statusIcon, TextView date, Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.statusIcon = statusIcon;
        this.date = date;
    }

    public static AccountActivityListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountActivityListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the given layout and returns the binding instance that the
        // runtime creates for it, typed as this class. If attachToRoot is true, the row is also
        // added to root.
        return ViewDataBinding.<AccountActivityListItemBinding>inflateInternal(inflater, R.layout.account_activity_activity_list_item, root, attachToRoot, component);
    }
}
