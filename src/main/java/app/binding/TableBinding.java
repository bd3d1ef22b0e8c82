/*
 * Concrete binding that fills a table view, a total label and two arrow images from an observed
 * BillingTable. Setting a model, or a change of the model's field 0 or 325, marks the binding
 * dirty. The next executeBindings then gives the table a fresh adapter, wires the arrows to it and
 * sets the total. Every read or write of the flag word goes through the instance lock.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.ui.common.container.TableView;

import mellerex.BillingTable;

/**
 * Binding for activity_view_savings: the savings table from a BillingTable, its scroll arrows and
 * the total; property 325 (the loaded bills) rebuilds the table.
 */
public class TableBinding extends ActivityViewSavingsBinding {
    private final TableView table;
    private final TextView totalText;
    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation; -1 sets every bit until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private TableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[3]);
        this.table = (TableView) bindings[1];
        this.totalText = (TextView) bindings[4];
        root.setTag(null);
        table.setTag(null);
        totalText.setTag(null);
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
            setSavingsModel((BillingTable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSavingsModel(BillingTable savingsModel) {
        // Watches the model as local field 0, replacing any earlier one, so its property changes
        // reach onFieldChange.
        updateRegistration(0, savingsModel);
        this.savingsModel = savingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means all properties changed; returning true makes the base class schedule a
        // rebind.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 325)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a change flagged while the views
            // are being bound stays set for the next pass.
            mDirtyFlags = 0;
        }
        final BillingTable model = savingsModel;
        // With no model nothing is bound, yet the flags are still cleared. For example, after the
        // constructor's invalidateAll (flags 0x2) with no model set, the views stay as inflated.
        if (dirtyFlags != 0 && model != null) {
            table.setAdapter(model.createAdapter());
            BillingTable.bindScrollIndicator(table, primaryImage, secondaryImage);
            TextViewBindingAdapter.setText(totalText, model.getTotalAmount());
        }
    }
}
