/*
 * Binds a layout made of a content frame and a bottom navigation view. It has no variables and no
 * observed fields, so its binding pass only clears the pending flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ifactorconsulting.acelectric.R;

public class BottomNavBinding2 extends BottomNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts L = null;
    @Nullable
    private static final SparseIntArray M = new SparseIntArray();
    static {
        // These ids fill slots 1 and 2 of the 3-slot bindings array and must match the FrameLayout
        // and BottomNavigationView casts in the private constructor. Slot 0 is the root
        // RelativeLayout.
        M.put(R.id.contentView, 1);
        M.put(R.id.bottom_navigation, 2);
    }

    private long mDirtyFlags = -1L;

    public BottomNavBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, L, M));
    }

    private BottomNavBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (BottomNavigationView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.contentContainer.setTag(null);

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
            // One pending bit is enough here; it keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation (local field count 0), so no field change can ever
        // require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
