/*
 * Binds a maintenance card layout to an observable view model. The constructor collects views from
 * the root. setViewModel or setVariable then registers the model and marks it dirty, and property
 * callbacks set further dirty bits. Later, executeBindings reads those bits under the lock, clears
 * them and writes the model's title into leftText. The bit word mDirtyFlags is the only state
 * shared between the callers and the rebind pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class MaintenanceBinding extends CardContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the array that mapBindings fills. Slots 2 to 7 are
     * found by id; slots 0 and 1 are not listed here, and the constructor clears their tags after
     * reading them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.maint_main_body, 4);
        sViewsWithIds.put(R.id.maint_secondary_body, 5);
        sViewsWithIds.put(R.id.sticky_footer_layout, 6);
        sViewsWithIds.put(R.id.maintenance_guest_button, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public MaintenanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7 used below. The filled array goes to the private
        // constructor, so each view is cast only once.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0, which updateRegistration uses for the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.leftText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full rebind, so leftText is written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-rebind bit, and every mask in
                // executeBindings includes it (0xf, 0xd, 0xb), so it covers any narrower pending
                // bits.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (1023 == variableId) {
            setViewModel((app.maintenance.MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.maintenance.MaintenanceViewModel viewModel) {
        // Moves the slot-0 observer to the new model before storing it, so property changes on a
        // replaced model no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.maintenance.MaintenanceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.maintenance.MaintenanceViewModel viewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets the model bit; ids 522 and 524 both
        // set the title bit 0x2. Example: a change reported with id 524 sets 0x2, and 0x2 & 0xb is
        // nonzero, so the next pass rereads the title. Unknown ids return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 524) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock, so bits set by a property change during this
            // pass stay pending for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.maintenance.MaintenanceViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;


        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maintenanceInfo
                        viewModel.getMaintenanceInfo();
                    }
            }
            // Mask 0xb is the model, title and full-rebind bits. With a null model viewModelTitle
            // stays null, and that null is what reaches leftText.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.leftText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 3 (0x8L): null
    flag mapping end*/
}
