/*
 * Binds a constraint layout that holds an autocomplete address field, an info icon, a spacer and a
 * text input wrapper, and hands those views to its superclass. It accepts an
 * AccountAddressViewModel variable but binds no expression to it. Its dirty flags therefore only
 * record whether a rebind is pending, and executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;

import app.moving.AccountAddressViewModel;

public class AddressInputBinding extends MoveAddressAutoPopulateBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and bindings count as pending until the first
     * executeBindings; bit 2 marks everything dirty and bit 1 a change of the whole model.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.text_in_wrapper, 1);
        VIEW_ID_MAP.put(R.id.ac_address_textview, 2);
        VIEW_ID_MAP.put(R.id.iv_info, 3);
        VIEW_ID_MAP.put(R.id.space, 4);
    }

    public AddressInputBinding(DataBindingComponent bindingComponent, View rootView) {
        // Finds five views: the four ids in VIEW_ID_MAP at slots 1 to 4, with the root at slot 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    private AddressInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (AppCompatAutoCompleteTextView) bindings[2], (ImageView) bindings[3],
            (Space) bindings[4], (DraratixTextInputWrapper) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Queues the first rebind so the pending state clears once bindings run.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Only registration slot 0, the single local field passed to the superclass, carries the
        // view model; other slots report no change.
        if (index != 0) {
            return false;
        }
        return onChangeModel((AccountAddressViewModel) localFieldObj, fieldId);
    }

    private boolean onChangeModel(AccountAddressViewModel viewModel, int fieldId) {
        // Field id 0 means the whole model changed; it sets bit 1 and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountAddressViewModel viewModel) {
        // No bound expression of this layout reads the variable.
    }

    public boolean setVariable(int variableId, Object value) {
        boolean set;
        // Returns true for id 1023 even though setViewModel drops the value, so callers see the
        // variable as accepted.
        if (1023 == variableId) {
            setViewModel((AccountAddressViewModel) value);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
