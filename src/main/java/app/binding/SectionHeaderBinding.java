/*
 * Binds an AccountHeaderModel to a header row. The title label gets its text, a click listener,
 * and a visibility that follows the model's expanded state; the subtitle label gets its text.
 * Model property changes reach onFieldChange and become bits in pendingFlags, and setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings snapshots and clears the bits,
 * then rereads only the values whose masks they hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.AccountHeaderModel;

import com.ifactorconsulting.acelectric.R;

public class SectionHeaderBinding extends AccountActivityHeaderListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // This entry puts the space view at index 3 of the array that mapBindings fills, and the
        // constructor reads it there as a Space.
        viewsWithIds.put(R.id.space, 3);
    }

    private final ConstraintLayout root;
    // Dirty bits: one per observed model property; C() sets the top bit to rebind everything.
    private long pendingFlags = -1;

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (TextView) objects[2], (Space) objects[3], (TextView) objects[1]);
        // The title keeps the tag HEADER, while the other views have their tags cleared.
        this.mHeaderTitle.setTag("HEADER");
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.mHeaderSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Turns a model property id into a dirty bit and returns true, or returns false for ids not
     * bound here. Bit 1 (id 0) is in every mask. Bit 2 drives the subtitle, 4 the click listener,
     * 8 the title text and 16 the title's visibility. Example: id 29 sets 8, and only mask 41
     * catches it.
     */
    private boolean onChangeViewModel(AccountHeaderModel accountHeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 966) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else if (fieldId != 30) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AccountHeaderModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 != variableId) {
            return false;
        }
        setViewModel((AccountHeaderModel) variable);
        return true;
    }

    public void setViewModel(AccountHeaderModel viewModel) {
        // Registering under local field 0 routes the model's change callbacks to onFieldChange;
        // bit 1 then marks every view for rebinding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsExpanded;
        String textHeaderSubtitle;
        String textHeaderTitle;
        View.OnClickListener viewModelClickListener;
        synchronized (this) {
            // Reading and clearing the bits under the lock lets a change made during binding queue
            // another pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        AccountHeaderModel viewModel = this.mViewModel;
        if ((63 & dirtyFlags) != 0) {
            // Each mask combines 32 (full rebind), 1 (model replaced) and one property bit: 37 for
            // the listener, 49 for expanded, 35 for the subtitle and 41 for the title. Example:
            // with bits 2 and 8 dirty, the subtitle and title are rewritten while the listener and
            // visibility keep their old values.
            if ((37 & dirtyFlags) == 0 || viewModel == null) {
                viewModelClickListener = null;
            } else {
                viewModelClickListener = viewModel.getClickListener();
            }
            if ((49 & dirtyFlags) != 0) {
                // A null model counts as not expanded, so setViewVisible receives false.
                viewModelIsExpanded = viewModel != null ? viewModel.isExpanded() : false;
            } else {
                viewModelIsExpanded = false;
            }
            if ((35 & dirtyFlags) != 0) {
                textHeaderSubtitle = viewModel != null ? viewModel.getHeaderSubtitle() : null;
            } else {
                textHeaderSubtitle = null;
            }
            if ((dirtyFlags & 41) != 0) {
                textHeaderTitle = viewModel != null ? viewModel.getHeaderTitle() : null;
            } else {
                textHeaderTitle = null;
            }
        } else {
            textHeaderSubtitle = null;
            viewModelIsExpanded = false;
            textHeaderTitle = null;
            viewModelClickListener = null;
        }
        if ((37 & dirtyFlags) != 0) {
            this.mHeaderTitle.setOnClickListener(viewModelClickListener);
        }
        if ((41 & dirtyFlags) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mHeaderTitle, textHeaderTitle);
        }
        if ((49 & dirtyFlags) != 0) {
            analytics.ViewBindings.setViewVisible(this.mHeaderTitle, viewModelIsExpanded);
        }
        if ((35 & dirtyFlags) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mHeaderSubtitle, textHeaderSubtitle);
        }
    }
}
