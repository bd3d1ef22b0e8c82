/*
 * Binds a modal screen that has a collapsing toolbar and holds no model state. mapBindings
 * collects seven views from the root: the coordinator layout at index 0, and six views found by
 * the ids registered in the static block. The collected views are passed on to the parent binding.
 * The dirty-flag methods keep the usual binding lifecycle, and executeBindings only clears the
 * pending flag because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class ModalCollapsingToolbarBinding extends CollapsingToolbarBinding6 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The private constructor
     * casts each slot to its view type, so an id and its index must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starting at -1, with all bits set, hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ModalCollapsingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size: one root slot plus the six id slots, indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModalCollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DraratixCollapsingToolbarLayout) bindings[5], (FrameLayout) bindings[3], (Button) bindings[2], (TextView) bindings[1], (Toolbar) bindings[6], (AppBarLayout) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root was found through its binding tag, so the tag is cleared once the reference is
        // kept.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.modal_body_text_view, 1);
        sViewsWithIds.put(R.id.modal_body_button, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled without storing the value. executeBindings reads no
        // state, so setting a variable never changes the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass. A rebind request therefore only resets
        // hasPendingBindings to false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
