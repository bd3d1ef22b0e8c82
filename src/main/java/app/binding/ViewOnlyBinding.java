/*
 * Binding for a layout whose only view is its root, taking one variable, an ItemClickHandler,
 * under id 1023. Property id 0 on field slot 0 sets bit 0x1 and invalidateAll sets 0x2, but
 * executeBindings only clears these flags and updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.ItemClickHandler;

public class ViewOnlyBinding extends AccountSpaceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View rootView;

    /**
     * Bit 0x1 comes from a slot 0 property change and 0x2 from invalidateAll; hasPendingBindings
     * reports true while either is set.
     */
    private long mDirtyFlags = -1;

    public ViewOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view, found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewOnlyBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // views
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set from the constructor, this bit keeps hasPendingBindings true until the first
            // pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId0) {
        switch (localFieldId) {
            case 0:
                return onHandlerChanged((ItemClickHandler) object, localFieldId0);
        }
        return false;
    }

    private boolean onHandlerChanged(ItemClickHandler handler, int localFieldId) {
        switch (localFieldId) {
            // Only property id 0 marks the binding dirty; other ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for id 1023 and false for any other id.
        if (1023 == variableId) {
            setHandler((ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ItemClickHandler handler) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; it ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
