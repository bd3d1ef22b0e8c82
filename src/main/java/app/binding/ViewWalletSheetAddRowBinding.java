/*
 * Exposes the text of a wallet sheet "add" row and declares the WalletSheetViewModel variable that
 * this row's binding uses. The two inflate overloads load view_wallet_sheet_add_row through the
 * data binding runtime, and the three-argument form passes the default component. The runtime
 * returns a concrete subclass that holds the binding logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wallet.WalletSheetViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class ViewWalletSheetAddRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView rowText;
    /**
     * Stays null until the concrete subclass assigns a model.
     */
    protected WalletSheetViewModel viewModel;

    /**
     * The constructor receives the row's image but keeps only the text view as a public field.
     */
    protected ViewWalletSheetAddRowBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView imageView, final TextView rowText) {
        super(bindingComponent, view, localFieldCount);
        this.rowText = rowText;
    }

    @NonNull
    public static ViewWalletSheetAddRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWalletSheetAddRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // The layout resource decides which binding class is created, which is why this cast to
        // the row type holds.
        return (ViewWalletSheetAddRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_wallet_sheet_add_row, viewGroup, attachToParent, component);
    }
}
