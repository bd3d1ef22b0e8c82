/*
 * Binds a device row's type text, name and selected flag onto a FrameLayout and a TextView. Each
 * setter stores the value in the superclass field, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * bit, or the all-views bit 8, is set. The constructor calls invalidateAll, so the first pass
 * writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class SelectableItemBinding extends AdapterSelectDeviceBinding {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    private final FrameLayout container;
    private final TextView label;
    /**
     * Dirty bits: 1 type, 2 name, 4 selected, 8 all views; it starts at -1 so hasPendingBindings
     * reports true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two views, placed at index 0 for the container and index 1 for
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        label = (TextView) bindings[1];
        label.setTag(null);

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
            // Plain assignment, not OR, replaces any pending single bits with bit 8, which every
            // mask in executeBindings includes.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller knows the variable was not taken.
        if (479 == variableId) {
            setDeviceType((String) variable);
        } else if (248 == variableId) {
            setDeviceName((String) variable);
        } else if (749 == variableId) {
            // A null here would fail when unboxed into the boolean parameter.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceName(String deviceName) {
        super.deviceName = deviceName;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setDeviceType(String deviceType) {
        super.deviceType = deviceType;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        super.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(749);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock means a setter running during the pass sets a
            // fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValue = deviceType;
        java.lang.String contentDescriptionValue = deviceName;
        boolean selectedValue = selected;
        android.graphics.drawable.Drawable selectedValueActionRadiobuttonSelectedLabelGetContextActionRadiobuttonSelectedLabelGetContextActionRadiobuttonDeselected = null;
        // 0xc matches bit 4 or bit 8; after setSelected(true) the flags are 4, 4 & 0xc is 4, so
        // the selected drawable is loaded.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            selectedValueActionRadiobuttonSelectedLabelGetContextActionRadiobuttonSelectedLabelGetContextActionRadiobuttonDeselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectedValue ? label.getContext() : label.getContext(),
                    selectedValue ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected);
        }
        // 0xa matches the name bit 2 or bit 8; a pass after only setDeviceType, with flags 1,
        // skips this.
        if ((dirtyFlags & 0xaL) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                container.setContentDescription(contentDescriptionValue);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding2.TextViewBindingAdapter.setStartDrawable(label, selectedValueActionRadiobuttonSelectedLabelGetContextActionRadiobuttonSelectedLabelGetContextActionRadiobuttonDeselected);
        }
        // 0x9 matches the type bit 1 or bit 8.
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding2.TextViewBindingAdapter.setTextIfChanged(label, textValue);
        }
    }
}
