/*
 * Observes two fields: the included layout_maintenance_outage binding and an OutageViewModel. It
 * recomputes isMaintenance whenever the view model is replaced, the view model reports field 0 or
 * 523, or the binding is invalidated. Those causes set bits 2, 4 and 8, all within mask 14. A
 * change from the include sets bit 1, which leads only to executeBindingsOn running the include's
 * own pass. The include is invalidated, checked for pending work and bound together with this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.outage.OutageViewModel;
import analytics.ViewBindings;

/**
 * Binds the maintenance outage detail screen. It shows the included toolbar controls and hides the
 * content layout when the view model reports maintenance, and does the reverse otherwise.
 */
public class MaintenanceOutageDetailBinding extends ToolbarBinding {
    /**
     * One included layout is placed under the view in slot 1 and delivered in slot 3 of the
     * twelve-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id take slots 4 to 11; they go to the superclass and are not
     * tag-cleared here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts with all bits set and is overwritten by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    {
        // Instance initializers run after the superclass constructor has stored toolbarControls,
        // so the include can be registered as a contained binding here.
        setContainedBinding(toolbarControls);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_maintenance_outage"}, new int[]{3}, new int[]{R.layout.layout_maintenance_outage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.sticky_footer_button, 8);
        sViewsWithIds.put(R.id.sticky_footer_tertiary_text, 9);
        sViewsWithIds.put(R.id.sticky_footer_tertiary_button, 10);
        sViewsWithIds.put(R.id.space, 11);
    }

    public MaintenanceOutageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MaintenanceOutageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the included binding and slot 1 the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2,
                (com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout) bindings[6], (android.widget.FrameLayout) bindings[4], (TwoTextBinding) bindings[3], (android.widget.Space) bindings[11], (android.widget.Button) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.Button) bindings[10], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.Toolbar) bindings[7], (com.google.android.material.appbar.AppBarLayout) bindings[5]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. 8 lies inside mask
            // 14, so every view that depends on maintenance is rebound.
            mDirtyFlags = 8;
        }
        // The include keeps its own flags, so it needs its own invalidate.
        toolbarControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, because this binding's executeBindings runs it.
        if (toolbarControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but 1023 returns false, which tells the caller the variable was not taken.
        boolean variableSet = true;
        // 1023 is the view model variable id
        if (1023 == variableId) {
            setViewModel((OutageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OutageViewModel ViewModel) {
        // This moves the change listener to the new view model as local field 1. A null view model
        // leaves maintenance false on the next pass.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding((TwoTextBinding) object, fieldId);
            case 1:
                return onChangeViewModel((OutageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBinding(TwoTextBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 is outside mask 14, so an include change alone leaves the toolbar and
                    // content visibility as they are.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(OutageViewModel ViewModel, int fieldId) {
        // Field 0 sets 2, the same bit as a new view model, and field 523 sets 4. Either one makes
        // executeBindings call isMaintenance again.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
            case 523: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during the pass keep their bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean maintenance = false;
        boolean viewModelNotMaintenance = false;
        int viewModelMaintenanceViewVISIBLEViewGONE = 0;
        OutageViewModel viewModel = this.viewModel;

        // Both this test and the one below use mask 14, so whenever the value is recomputed both
        // derived values are applied.
        if ((dirtyFlags & 14L) != 0) {


                if (viewModel != null) {
                    // read viewModel.maintenance
                    maintenance = viewModel.isMaintenance();
                }
            if ((dirtyFlags & 14L) != 0) {
                if (maintenance) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }


                // read !viewModel.maintenance
                viewModelNotMaintenance = !maintenance;
                // read viewModel.maintenance ? View.VISIBLE : View.GONE
                viewModelMaintenanceViewVISIBLEViewGONE = maintenance ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 14L) != 0) {

            this.toolbarControls.getRoot().setVisibility(viewModelMaintenanceViewVISIBLEViewGONE);
            // For example, maintenance true gives the toolbar VISIBLE and passes false here, while a
            // null view model gives GONE and passes true.
            ViewBindings.setViewVisible(this.contentLayout, viewModelNotMaintenance);
        }
        // The include's own pass runs after its root visibility has been set.
        executeBindingsOn(toolbarControls);
    }
}
