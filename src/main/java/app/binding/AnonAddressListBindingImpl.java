/*
 * Binds a layout whose eight child views are located through a static id table and handed to
 * AccountSelectionBinding, with an AccountLookupViewModel as its variable. Dirty bits come from
 * invalidateAll (0x2) and from a whole-model change on local field 0 (0x1). executeBindings clears
 * them without writing to any view, so hasPendingBindings is the only visible effect of a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.unauth.AccountLookupViewModel;

import com.ifactorconsulting.acelectric.R;

public class AnonAddressListBindingImpl extends AccountSelectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block when the class loads, before any constructor runs, so mapBindings
     * always sees the full table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public AnonAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8 follow the ids
        // registered in the static block.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private AnonAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            , (Space) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings stays true until the next executeBindings clears the
            // bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AccountLookupViewModel) variable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelSet = false;
        // 1023 is the only variable id this binding accepts; any other id returns false.
        if (1023 == variableId) {
            viewModelSet = true;
            setViewModel((AccountLookupViewModel) variable);
        }
        return viewModelSet;
    }

    @Override
    public void setViewModel(@Nullable AccountLookupViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Resets every pending bit, so hasPendingBindings turns false once a pass has run.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // id 0 means every property of the view model changed
    private boolean onChangeViewModel(AccountLookupViewModel viewModel, int id) {
        if (id == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Each entry maps a view id to its slot in the mapBindings array; the slot numbers must
        // match the casts in the private constructor, e.g. R.id.rvAddressList at 7 is read there
        // as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_account_tv, 1);
        sViewsWithIds.put(R.id.constraint, 2);
        sViewsWithIds.put(R.id.anon_list_item_radio, 3);
        sViewsWithIds.put(R.id.anon_list_item_acct, 4);
        sViewsWithIds.put(R.id.anon_list_item_street, 5);
        sViewsWithIds.put(R.id.anon_list_item_unit, 6);
        sViewsWithIds.put(R.id.rvAddressList, 7);
        sViewsWithIds.put(R.id.space, 8);
    }
}
