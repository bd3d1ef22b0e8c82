/*
 * Binds an AccountListViewModel to a RelativeLayout root that holds a RecyclerView, which it
 * passes to the parent class. onFieldChange and invalidateAll set bits in dirtyFlags under the
 * binding's lock and request a rebind. executeBindings clears those bits, and hasPendingBindings
 * reports whether any remain.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.registration.AccountListViewModel;

import com.ifactorconsulting.acelectric.R;

public class MultipleAccountBinding extends MultipleAccountsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with ID multiple_account_layout goes into slot 1 of the bindings array, and the
        // constructor passes it on as the RecyclerView.
        sViewsWithIds.put(R.id.multiple_account_layout, 1);
    }

    private long dirtyFlags;

    private final RelativeLayout layout;

    public MultipleAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MultipleAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
         (RecyclerView) bindings[1]);
        // invalidateAll below replaces this -1 with 2.
        this.dirtyFlags = -1L;
        this.layout = ((RelativeLayout) bindings[0]);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable ID is rejected by returning false.
        if (1023 == variableId) {
            setModel((AccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AccountListViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings return false until a new bit is
            // set.
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L) ;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFieldChange((AccountListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property 0 of the model marks the binding dirty, using bit 0x1. Any other property ID
     * returns false and leaves the flags unchanged.
     */
    private boolean onFieldChange(AccountListViewModel Model, int fieldId) { if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false; }
}
