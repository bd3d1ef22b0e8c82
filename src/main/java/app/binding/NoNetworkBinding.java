/*
 * Shows or hides the no-network layout, which holds a retry button and a label, based on one
 * boolean. setExpanded stores the flag and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings applies the flag to the root layout whenever either bit is set. The layout has
 * three bound views: the root at index 0, and the retry button and label found by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;

public class NoNetworkBinding extends BaseElectricBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public NoNetworkBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout found by its binding tag, and indexes 1 and 2
        // are the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label and button are passed to the parent binding in the order it expects: label
        // (index 2) first, then button (index 1).
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.retryButton, 1);
        sViewsWithIds.put(R.id.noNetworkLabel, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh, because executeBindings tests mask 3, which is bit 2
            // plus the setExpanded bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (476 == variableId) {
            // The cast auto-unboxes into setExpanded's boolean parameter, so a null value throws a
            // NullPointerException.
            setExpanded((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The flag is kept in the inherited mDirty field, and executeBindings reads it back from
        // there.
        this.mDirty = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean expanded = this.mDirty;
        // Either a setExpanded call or a full refresh passes the stored flag to
        // ViewBindings.setViewVisible for the root layout.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setViewVisible(this.rootLayout, expanded);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
