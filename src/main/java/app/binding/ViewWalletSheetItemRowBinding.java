/*
 * Abstract data-binding base for one wallet sheet row, exposing a title, a subtitle, leading and
 * trailing icons and an amount label as public fields, with a protected WalletItemViewModel for
 * the implementing subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.wallet.WalletItemViewModel;

public abstract class ViewWalletSheetItemRowBinding extends ViewDataBinding {
    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView amountLabel;

    /**
     * The last view argument is published as amountLabel, so callers reach it under that name.
     */
    protected ViewWalletSheetItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleLabel, TextView subtitleLabel, ImageView leadingIcon, ImageView trailingIcon,
            TextView nicknameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.amountLabel = nicknameLabel;
    }

    /**
     * No setter is declared here; null until the subclass stores a model.
     */
    protected WalletItemViewModel viewModel;

    /**
     * Delegates with the default binding component; attachToParent true adds the row to parent.
     */
    public static ViewWalletSheetItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the wallet row layout through inflateInternal and casts to this type.
     */
    @Deprecated
    public static ViewWalletSheetItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return (ViewWalletSheetItemRowBinding)inflateInternal(inflater, R.layout.view_wallet_sheet_item_row, parent, attachToParent, bindingComponent);
    }
}
