/*
 * Binds an AccountPickerViewModel and an expanded flag to a RelativeLayout row holding two text
 * views. Setters and observed property changes set bits in mDirtyFlags: 0x1 for the model, 0x2 for
 * expanded, 0x4 and 0x8 for property ids 128 and 127, and 0x10 for invalidateAll. executeBindings
 * takes and clears these bits under the lock and updates only the views whose mask they touch. The
 * row's visibility follows expanded, and its texts come from the model's blocked message and
 * blocked title.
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

import accountpicker.AccountPickerViewModel;
import analytics.ViewBindings;
import app.binding2.TextViewBindingAdapter;

public class DetailRowBinding2 extends ToggleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so a binding is pending until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final RelativeLayout rowLayout;

    public DetailRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found, all by binding tag: the row layout in slot 0 and the texts in
        // slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailRowBinding2(@NonNull DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rowLayout = (RelativeLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the texts are set even before a model arrives.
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
                // 0x10 lies in every mask of executeBindings, so all three views refresh.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null variable with id 476 fails when it is unboxed into setExpanded's boolean; any id
        // other than the two shown returns false.
        boolean variableSet = true;
        // 1023 is the id of the itemModel variable, 476 the id of expanded
        if (1023 == variableId) {
            setItemModel((AccountPickerViewModel) variable);
        }
        else if (476 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable AccountPickerViewModel ItemModel) {
        // Moves observation in local field slot 0 to the new model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The flag is a plain boolean, so there is nothing to observe; only bit 0x2 is set.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((AccountPickerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(AccountPickerViewModel ViewModel, int fieldId) {
        // Id 0 is handled like setting a new model; 128 refreshes only titleText, 127 only
        // valueText, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountPickerViewModel itemModel = this.itemModel;
        // The model and flag are read once, so the pass works on consistent values.
        boolean expanded = this.expanded;
        java.lang.String itemModelSupplyBlockedMessage = null;
        java.lang.String itemModelBlockedTitle;

        // A 0x4 change alone matches 0x15 but not 0x19, so only the blocked message is read and
        // set, while the title stays null and valueText is not touched.
        if ((dirtyFlags & 0x1dL) != 0) {
            itemModelBlockedTitle = (dirtyFlags & 0x19L) != 0 && itemModel != null ? itemModel.getBlockedTitle() : null;
            if ((dirtyFlags & 0x15L) != 0 && itemModel != null) {
                itemModelSupplyBlockedMessage = itemModel.getBlockedMessage();
            }
        } else {
            itemModelBlockedTitle = null;
        }
        // Visibility follows only expanded and full invalidations, never model changes.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindings.setViewVisible(this.rowLayout, expanded);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelSupplyBlockedMessage);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemModelBlockedTitle);
        }
    }
}
