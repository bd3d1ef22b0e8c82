/*
 * Binds the stop-service summary layout, which has no binding expressions: all seven child views
 * are looked up by id and handed to the superclass, and only the root is kept here. A
 * StopServiceViewModel can be passed through setVariable, but setDetail keeps nothing, so
 * executeBindings has no values to apply and only clears the dirty bits. The dirty-flag and
 * change-callback methods follow the usual ViewDataBinding contract so hasPendingBindings stays
 * accurate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class StopServiceBinding2 extends MovingStopSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1–7; slot 0 is the root, giving the 8-entry array requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_service_image, 1);
        sViewsWithIds.put(R.id.stop_service_header, 2);
        sViewsWithIds.put(R.id.stop_service_estimated_time, 3);
        sViewsWithIds.put(R.id.stop_service_separator, 4);
        sViewsWithIds.put(R.id.stop_service_what_you_need, 5);
        sViewsWithIds.put(R.id.dateIcon, 6);
        sViewsWithIds.put(R.id.dateText, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public StopServiceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StopServiceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit; setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1024 is the id for the detail variable; other ids return false.
        if (1024 == variableId) {
            setDetail((app.model.schedule.StopServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to this variable, so nothing is stored.
    public void setDetail(app.model.schedule.StopServiceViewModel Detail) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((app.model.schedule.StopServiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(app.model.schedule.StopServiceViewModel _Detail, int fieldId) {
        // Field id 0 means the whole detail object changed; it marks bit 0x1 and returns true so a
        // rebind is requested, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on the model, so the pass only resets the flags, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        0x1L: detail
        0x2L: all bindings invalidated
    */
}
