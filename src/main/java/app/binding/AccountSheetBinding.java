/*
 * Binds an account list layout to an AccountPickerViewModel. Setting the presenter registers it
 * for property changes, and each change sets a dirty bit. executeBindings later pushes the
 * presenter's accounts, inactive-account flag and click listener into the RecyclerView through
 * AccountListBindings.bindAccountRows. dirtyFlags is the state these methods share, and it is read
 * and written only under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import accountpicker2.AccountListBindings;
import accountpicker2.AccountPickerViewModel;
import accountpicker2.AccountRowViewModel;

import java.util.List;

public class AccountSheetBinding extends RecyclerListBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Pins the handle and title view ids to slots 2 and 3 of the four-slot bindings array. Slots 0
     * and 1 hold the root layout and the list.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_sheet_handle, 2);
        sViewsWithIds.put(R.id.account_sheet_title, 3);
    }
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks the presenter itself, bits 0x2, 0x4 and 0x8 mark its properties 229, 159 and
     * 255, and bit 0x10 marks a full invalidation. The initial -1 keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public AccountSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags on the list and the root once the views have been looked up.
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the list is bound even if no presenter is ever set; in that
        // case it receives a null account list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them. 0x10 lies inside the 0x1f mask of
            // executeBindings, so the next pass rebinds the list.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the presenter registered in setPresenter; any other local field
                // reports no change.
                return onChangeViewModel((AccountPickerViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(AccountPickerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 229) {
            // Example: property 229 sets 0x2. executeBindings tests 0x1f as a whole, so any one of
            // these bits re-reads and rebinds all three presenter values together.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(AccountPickerViewModel Presenter) {
        // Registers the new presenter as local field 0, which moves the change listener off any
        // previous presenter so only this one's changes reach onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 1023 is also the id setVariable accepts, so the binding reports its own variable as
        // changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable 1023 is handled; any other id returns false and leaves the binding
        // untouched.
        if (1023 == variableId) {
            setPresenter((AccountPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean disableInactiveAccounts = false;
        AccountPickerViewModel Presenter = presenter;
        List<AccountRowViewModel> customerAccounts = null;
        AccountPickerViewModel.AccountPickerClickListener clickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null presenter the defaults are passed on: a null account list, inactive
            // accounts not disabled, and no click listener.
            if (Presenter != null) {
                disableInactiveAccounts = Presenter.getDisableInactiveAccounts();
                customerAccounts = Presenter.getCustomerAccounts();
                clickListener = Presenter.getClickListener();
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            AccountListBindings.bindAccountRows(this.recyclerView, customerAccounts, disableInactiveAccounts, clickListener);
        }
    }
}
