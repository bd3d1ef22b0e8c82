/*
 * Concrete binding for one row of the wallet sheet. setVariable with id 1023 stores a
 * WalletSheetViewModel and schedules a rebind, and executeBindings copies the model's title to the
 * row text and its enabled state to the row's root view. The model isn't observed, so later
 * changes inside it show only after it is set again or the binding is invalidated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.wallet.WalletSheetViewModel;

/**
 * Binding for view_wallet_sheet_add_row: the row's title and enabled state from a
 * WalletSheetViewModel (variable 1023, as the wallet sheet adapter sets it).
 */
public class ViewWalletSheetAddRowBinding2 extends ViewWalletSheetAddRowBinding {
    private long mDirtyFlags = -1L;

    public ViewWalletSheetAddRowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewWalletSheetAddRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing is registered for change events, and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        rowText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 == variableId) {
            this.viewModel = (WalletSheetViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1023);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WalletSheetViewModel vm = viewModel;
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(rowText, vm != null ? vm.getTitle() : null);
            // A null model leaves the text null and the row enabled; a model whose isEnabled is
            // false disables the row.
            getRoot().setEnabled(vm == null || vm.isEnabled());
        }
    }
}
