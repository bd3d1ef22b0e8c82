/*
 * Shows or hides the container around a prepaid call-to-action button based on a single enabled
 * flag. setEnabled stores the flag and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * applies the flag whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import com.ifactorconsulting.acelectric.R;

public class PrepaidCtaBinding extends ToggleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts M = null;
    @Nullable
    private static final SparseIntArray N = new SparseIntArray();

    static {
        // The button fills slot 1 of the 2-slot bindings array and is passed to the parent as its
        // Button; slot 0 is the root LinearLayout.
        N.put(R.id.prepaid_cta_button, 1);
    }

    // views
    @NonNull
    private final LinearLayout container;


    private long mDirtyFlags = -1L;

    public PrepaidCtaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, M, N));
    }

    private PrepaidCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1025 is accepted; its value is unboxed from Boolean and passed to
        // setEnabled.
        if (1025 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1025);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // get view properties
        final boolean enabled = this.enabled;

        // Mask 0x3 covers both a changed flag and a full refresh, so the first pass also applies
        // the initial value of enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setViewVisible(this.container, enabled);
        }
    }

}
