/*
 * Binds an address input layout whose views are all found by id and that has no data expressions.
 * The constructor has mapBindings fill a five-slot array, with the root in slot 0 and the ids
 * below in slots 1 to 4, and passes the views to the base class. invalidateAll sets a single dirty
 * bit and requests a rebind, and executeBindings only clears that bit without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;

public class AddressInputBinding2 extends MoveServiceAptNoBinding  {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slot 0 holds the root, so these ids take slots 1 to 4, and the count of 5 passed to
     * mapBindings must cover every slot.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.text_in_wrapper, 1);
        viewIdMap.put(R.id.ac_address_textview, 2);
        viewIdMap.put(R.id.tv_no_address, 3);
        viewIdMap.put(R.id.space, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public AddressInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private AddressInputBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast relies on the slot numbers above: 2 must be the auto-complete field, 4 the
        // space, 1 the wrapper and 3 the label, or construction throws ClassCastException.
        super(component, root, 0
            , (AppCompatAutoCompleteTextView) bindings[2]
            , (Space) bindings[4]
            , (DraratixTextInputWrapper) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 the field starts with before
            // invalidateAll runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
