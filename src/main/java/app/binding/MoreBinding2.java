/*
 * Uses the same dirty-bit cycle as the other bindings in this package. setViewModel, or
 * setVariable with id 1023, registers the model in listener slot 0 and sets bit 1. Model
 * notifications with field id 0 or 40 set bit 1 or 2, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears those bits, reads hasAvailableItems when any of them is
 * set, and passes the result to ViewBindings.setViewVisible for the bound text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import homeedit.HomeEditViewModel;

/**
 * Binds the "more" text's visibility to HomeEditViewModel.hasAvailableItems.
 */
public class MoreBinding2 extends ModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final ConstraintLayout layoutRoot;
    private final TextView moreText;

    public MoreBinding2(DataBindingComponent component, View root) {
        // Requests three slots: 0 is the root ConstraintLayout, 1 the bound text view, and 2 the
        // view found by id in the static table.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (TextView) bindings[2]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.moreText = (TextView) bindings[1];
        this.moreText.setTag(null);

        setRootTag(root);
        // Sets bit 4 so the first executeBindings pass applies visibility even before a model is
        // set; with no model it passes false.
        invalidateAll();
    }

    static {
        // Puts the view with id R.id.more at slot 2, which the private constructor casts to
        // TextView and hands to the superclass.
        sViewsWithIds.put(R.id.more, 2);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeItem(HomeEditViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 1 and field id 40 sets bit 2; any other id returns false, so the
        // change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) { return false; }
        if (onChangeItem((HomeEditViewModel) object, fieldId)) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet = false;
        // Any other variable id returns false and leaves the current model in place.
        if (1023 == variableId) {
            setViewModel((HomeEditViewModel) variable);
            isSet = true;
        }
        return isSet;
    }

    @Override
    public void setViewModel(HomeEditViewModel aViewModel) {
        // Registers the model in slot 0, the only slot onFieldChange accepts, so its later
        // notifications reach onChangeItem.
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Stays false when the model is null, so the text is passed as not visible; a model whose
        // hasAvailableItems returns true passes true.
        boolean caching = false;
        HomeEditViewModel itemHomeEditViewModelIsAccountable1 = viewModel;
        if ((localDirtyFlags & (7L)) != 0) {
            if (itemHomeEditViewModelIsAccountable1 != null) {
                caching = itemHomeEditViewModelIsAccountable1.hasAvailableItems();
            }
        }
        if ((localDirtyFlags & (7L)) != 0) { analytics.ViewBindings.setViewVisible(this.moreText, caching); }
    }
}
