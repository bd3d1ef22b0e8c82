/*
 * Attaches an AccountViewMoreViewModel's click listener to a single footer TextView. setModel, or
 * setVariable with id 1023, registers the model in listener slot 0 and sets dirty bit 1. Later
 * notifications from the model arrive through onFieldChange and set bit 1 or 2, and invalidateAll
 * sets bit 4. executeBindings takes and clears those bits under the object lock and reapplies the
 * listener when any of the three is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.AccountViewMoreViewModel;

public class FooterBinding extends AccountViewMoreListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;

    private final TextView footerText;

    public FooterBinding(DataBindingComponent component, View root) {
        // mapBindings fills a one-slot array, and slot 0 becomes the footer TextView in the
        // private constructor.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private FooterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);

        this.footerText = (TextView) bindings[0];
        this.footerText.setTag("FOOTER");

        setRootTag(root);
        invalidateAll();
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

    private boolean onChangeModel(AccountViewMoreViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 1 and field id 27 sets bit 2; any other id returns false, so the
        // change is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, where setModel registers the model, is watched.
        if (localFieldId != 0) { return false; }
        if (onChangeModel((AccountViewMoreViewModel) object, fieldId)) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet = false;
        if (1023 == variableId) {
            setModel((AccountViewMoreViewModel) variable);
            isSet = true;
        }
        return isSet;
    }

    public void setModel(AccountViewMoreViewModel aViewModel) {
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
            // Clearing the flags while holding the lock lets changes that arrive during this pass
            // set fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }

        View.OnClickListener itemOnClickListener = null;
        AccountViewMoreViewModel modelIsAccountable = viewModel;
        if ((localDirtyFlags & (7L)) != 0) {
            // A null model leaves the listener null, so setOnClickListener below clears any
            // listener on the footer.
            if (modelIsAccountable != null) {
                itemOnClickListener = modelIsAccountable.getClickListener();
            }
        }
        if ((localDirtyFlags & (7L)) != 0) {
            this.footerText.setOnClickListener(itemOnClickListener);
        }
    }
}
