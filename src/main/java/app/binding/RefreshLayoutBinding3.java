/*
 * Binds a layout whose root is a RelativeLayout and passes the view with id refreshLayout to
 * AbstractTitleBinding as its TextView. The layout declares no variables. setVariable and
 * onFieldChange therefore never trigger work, and executeBindings only clears the pending-rebind
 * flag. The constructor maps the views, tags the root with this binding and then invalidates once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class RefreshLayoutBinding3 extends AbstractTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the R.id.refreshLayout view and slot 0 the root, so mapBindings is asked
        // for two slots.
        RefreshLayoutBinding3.sViewsWithIds.put(R.id.refreshLayout, 1);
    }

    @NonNull
    private final RelativeLayout refreshLayout;
    private long dirtyFlags;

    public RefreshLayoutBinding3(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, RefreshLayoutBinding3.sIncludes, RefreshLayoutBinding3.sViewsWithIds));
    }

    private RefreshLayoutBinding3(final DataBindingComponent component, final View view, final Object[] objects) {
        // The view in slot 1 must be a TextView, or this cast throws during construction.
        super(component, view, 0, (TextView) objects[1]);
        this.dirtyFlags = -1L;
        this.refreshLayout = (RelativeLayout) objects[0];
        this.refreshLayout.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1 so hasPendingBindings is true until the first pass runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Accepts any variable id as handled. There is no variable whose value could change a
        // view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
