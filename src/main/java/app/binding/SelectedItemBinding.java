/*
 * Concrete data binding for a selectable row made of a LinearLayout and one TextView, driven by an
 * observable ChoiceItem. setItem and property-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the outputs
 * they affect: the label text, a selected or deselected radio-button start drawable, and a content
 * description. Every read and write of mDirtyFlags is synchronized on the binding, so changes
 * arriving from other threads are not lost.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.registration.ChoiceItem;

public class SelectedItemBinding extends BaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to the invalidate-all bit 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView selectedLabel;

    public SelectedItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the layout's binding tags; no included layouts and
        // no id-only views are declared.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable slot, slot 0, for the ChoiceItem.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedLabel = (TextView) bindings[1];
        this.selectedLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps a ChoiceItem change to a dirty bit: field id 0 (the whole object) sets 0x1, 749 sets
     * 0x2 and 697 sets 0x4. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeItem(ChoiceItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 749) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 697) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ChoiceItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is handled; other ids return false so the caller can tell the
        // value wasn't taken, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (1023 == variableId) {
            setItem((ChoiceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ChoiceItem item) {
        // Registers the new item in slot 0, which drops the listener on any previous item, so only
        // the current item's changes arrive in onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means changes made during this pass set
            // fresh bits and trigger another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ChoiceItem pItem = item;
        String noText = null;
        String label;
        boolean selected;
        Drawable startDrawable;
        // 0x1: item, 0x2: selected, 0x4: label
        if ((dirtyFlags & 0xfL) != 0L) {
            // The label is read again only for the item, label or invalidate-all bits (mask 0xd);
            // a null item yields null.
            if ((dirtyFlags & 0xdL) != 0L && pItem != null) {
                label = pItem.getLabel();
            } else {
                label = null;
            }
            // safeUnbox turns a null item or a null getSelected result into false.
            selected = ViewDataBinding.safeUnbox(pItem != null ? pItem.getSelected() : null);
            // Bits 0x10/0x20 and 0x40/0x80 record which branch of selected was taken; 0x80 later
            // decides whether the spoken description is built.
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= selected ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The drawable is resolved only when the item, selected or invalidate-all bits (mask
            // 0xb) changed.
            startDrawable = (dirtyFlags & 0xbL) != 0L
                    ? selected
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectedLabel.getContext(), R.drawable.ic_action_radiobutton_selected)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(selectedLabel.getContext(), R.drawable.ic_action_radiobutton_deselected)
                    : null;
        } else {
            label = null;
            startDrawable = null;
            selected = false;
        }
        String selectedDescription;
        // Any change in 0xf sets 0x40 or 0x80, so this block runs after every change and re-reads
        // the label even when 0xd was clear. Example: only selected changed to true, dirtyFlags
        // 0x2; the label was null above, is read here, and the flags become 0xa2, so
        // selectedDescription formats accessibility_selected_item with it.
        if ((dirtyFlags & 0xc0L) != 0L) {
            if (pItem != null) {
                label = pItem.getLabel();
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                selectedDescription = selectedLabel.getResources().getString(R.string.accessibility_selected_item, label);
            } else {
                selectedDescription = null;
            }
        } else {
            selectedDescription = null;
        }
        long descriptionFlags = dirtyFlags & 0xfL;
        // Selected rows get the formatted description and unselected rows the plain label; noText
        // applies only when nothing relevant changed, and then no description is set.
        String contentDescription = descriptionFlags != 0L ? selected ? selectedDescription : label : noText;
        if (descriptionFlags != 0L && getBuildSdkInt() >= 4) {
            this.selectedLabel.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Text is rewritten only for the item, label or invalidate-all bits; in the 0xa2
            // example the text stays and only the drawable and description change.
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.selectedLabel, label);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            app.binding2.TextViewBindingAdapter.setStartDrawable(this.selectedLabel, startDrawable);
        }
    }
}
