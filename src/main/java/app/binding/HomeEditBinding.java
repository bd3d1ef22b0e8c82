/*
 * Binds a home-edit layout to a HomeEditViewModel. The constructor maps the layout's views into
 * slots, hands them to the parent binding and schedules a first bind. setViewModel and change
 * notifications from the model OR bits into mDirtyFlags under a lock. executeBindings later takes
 * and clears those bits. When 0x1, 0x2 or 0x10 is among them, it enables the retry button only if
 * the model reports the selection as changed; with no model the button is enabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import homeedit.HomeEditViewModel;

public class HomeEditBinding extends HomeEditActivityBinding  {

    // Views with IDs
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps instruction_text and homeEditRecyclerView to slots 2 and 3, which the constructor
        // casts to the TextView and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction_text, 2);

        sViewsWithIds.put(R.id.homeEditRecyclerView, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a rebind is pending until invalidateAll replaces the value
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public HomeEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout and 1 the retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (Button) bindings[1]);

        // Set up the layout view
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Button
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 0x10 alone passes every mask that executeBindings
            // tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Whenever the viewModel changes
     */
    private boolean onViewModelChanged(HomeEditViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel. The other three ids share 0x2, which
        // re-evaluates the retry button, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            {
                return onViewModelChanged((HomeEditViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Whenever the ViewModel is set
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type makes the cast throw.
        if (1023 == variableId) {
            setViewModel((HomeEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeEditViewModel viewModel) {
        // Observes the model in slot 0, so its notifications reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Execute binding
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during binding set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeEditViewModel viewModel = this.viewModel;
        boolean isSelectionUnchanged = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsSelectionUnchanged = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: after setViewModel the flags are 0x1, and 0x1 & 0x13 is 1, so the selection
            // is read. A null model gives false, so the button is enabled.
            if ((dirtyFlags & 0x13L) != 0) {
                isSelectionUnchanged = (viewModel != null) ? viewModel.isSelectionUnchanged() : false;
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsSelectionUnchanged = !isSelectionUnchanged;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.savedItems
                if (viewModel != null) {
                    viewModel.getSavedItems();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModel.hasAvailableItems();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.retryButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsSelectionUnchanged);
        }
    }
}
