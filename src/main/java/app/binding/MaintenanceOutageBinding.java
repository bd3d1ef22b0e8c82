/*
 * Concrete binding for a maintenance-outage screen whose layout binds no data. It finds seven
 * views by id plus the root ScrollView, hands the seven to TwoTextBinding, and clears the root's
 * tag. With nothing observed and no variables, invalidateAll sets one pending bit, and
 * executeBindings only clears it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MaintenanceOutageBinding extends TwoTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the view with each id into the given slot of an 8-slot array; slot 0 is
        // the root, cast below to ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_icon, 1);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_title, 3);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_body, 4);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_divider, 5);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_footer_text, 6);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.maintenance_outage_reps_text, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MaintenanceOutageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaintenanceOutageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 0, since nothing is observed; that is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) views[4]
            , (android.view.View) views[5]
            , (android.widget.TextView) views[6]
            , (android.widget.ImageView) views[1]
            , (android.widget.TextView) views[7]
            , (android.widget.TextView) views[3]
            , (android.widget.TextView) views[2]
            );
        this.mboundView0 = (android.widget.ScrollView) views[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Returns true for any id without storing the value; the layout has no variables to bind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Only clears the flags; hasPendingBindings then returns false until invalidateAll sets bit
     * 0x1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending-change bits, all set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
