/*
 * Binds one account row to an AccountListItem: title, value text, left and right icons, and the
 * root layout's opacity and clickability. Property callbacks from the item and setViewModel set
 * bits in mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits
 * and updates only the views whose mask matches. Bit 0x1 means the item was replaced and 0x200
 * means a full invalidation; both are in every mask, so either one refreshes every view. With no
 * item set, a pass binds null text, zero resources and a disabled row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ifactorconsulting.acelectric.R;

import analytics.ImageUtils;
import analytics.InputViewUtils;
import app.accountpicker.AccountListItem;

public class AccountItemBinding extends InfoCardBinding {

    /**
     * Null here: the layout has no included layouts, and with sViewsWithIds also null, each of the
     * five views is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is set when the item is replaced and 0x200 on a full invalidation; 0x2 to 0x80 are
     * the item properties handled in onAccountChanged. It starts at -1, and the constructor's
     * invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1;

    public AccountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into an array by index; the private
        // constructor passes indices 1 to 4 to the base class and keeps index 0 as the root
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountItemBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only slot 0, holding the AccountListItem, is
        // watched for property changes.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        // views
        this.titleText.setTag(null);
        // Once mapBindings has used the tags to find the views, they are cleared here and on the
        // other bound views.
        this.leftIcon.setTag(null);
        this.valueText.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // setRootTag ties this binding to root; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes, so a change made on
        // another thread is seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in every mask, so the next pass recomputes and
            // rebinds all views whatever bits were set before.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId0) {
        // Slot 0 is the only registered field; other slots report no change. When this returns
        // true, the base class schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onAccountChanged((AccountListItem) object, localFieldId0);
        }
        return false;
    }

    private boolean onAccountChanged(AccountListItem account, int localFieldId) {
        switch (localFieldId) {
            // Property id 0 sets 0x1, which is in every mask, so every view is refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 5 sets 0xfe, which covers bits 0x2 through 0x80. It therefore refreshes the same
            // seven bindings as the single-bit cases below, all at once.
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0xfeL;
                }
                return true;
            }
            // Each case below marks one binding. For example, 282 sets 0x2; only mask 0x203
            // matches it, so isEnabled is re-read and the row's alpha and clickability are reset,
            // while the texts and icons are left alone.
            case 282: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 701: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 749: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        // Unknown property ids leave the flags untouched and return false, so no pass is
        // scheduled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1023 is the only variable id this layout accepts. A value of another type throws
        // ClassCastException at the cast.
        if (1023 == variableId) {
            setViewModel((AccountListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountListItem viewModel) {
        // Moves the property listener from the previous item to this one on slot 0, so only the
        // current item's changes reach onAccountChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask, so a new item, including null, rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, not of the item, that variable 1023 changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local Setup
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local Accessors for Fields
        AccountListItem account = mViewModel;
        java.lang.String accountNameAccount = null;
        int iconResIdAccount = 0;
        int iconDescRefAccount = 0;
        boolean unnamedAccount = false;
        java.lang.String defaultAcctAccessibilityViewFrameworkDescription = null;
        boolean selected3Account = false;
        java.lang.String accountDisplayName = null;
        int statusLabelResAccount = 0;

        // Check Dirty Flag
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Model Calculations
            if ((dirtyFlags & 0x203L) != 0) {
                // Each getter runs only when its mask matches and the item is non-null. A null
                // item yields false, 0 or null.
                unnamedAccount = ((account != null) ? account.isEnabled() : false);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                accountNameAccount = ((account != null) ? account.getAccountNumber() : null);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                selected3Account = ((account != null) ? account.isSelected() : false);
            }
            if ((dirtyFlags & 0x301L) != 0 && account != null) {
                // result is not used
                account.getAccount();
            }
            if ((dirtyFlags & 0x221L) != 0) {
                iconResIdAccount = ((account != null) ? account.getIdentifier() : 0);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                accountDisplayName = ((account != null) ? account.getDisplayName() : null);
                // Formats R.string.change_default_account_number with the display name as its
                // argument, which is null when there is no item. The result becomes the value
                // text's content description below.
                defaultAcctAccessibilityViewFrameworkDescription = this.valueText.getResources().getString(R.string.change_default_account_number, accountDisplayName);
            }
            if ((dirtyFlags & 0x211L) != 0) {
                iconDescRefAccount = ((account != null) ? account.getSerial() : 0);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                statusLabelResAccount = ((account != null) ? account.getStatusLabelRes() : 0);
            }
        }
        // Model Sets
        if ((dirtyFlags & 0x203L) != 0) {
            // setAlpha is guarded by API 11 and content descriptions by API 4; below those levels
            // these setters are skipped while the other bindings still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // When isEnabled is false, the row is drawn at 20% opacity and cannot be clicked.
                this.rootLayout.setAlpha((unnamedAccount) ? 1.0f : 0.2f);
            }
            this.rootLayout.setClickable(unnamedAccount);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, accountNameAccount);
        }
        if ((0x211L & dirtyFlags) != 0) {
            // leftIcon has two bindings with separate masks: 0x211 for its description resource
            // from getSerial and 0x221 for its image from getIdentifier. Either can change without
            // the other.
            InputViewUtils.setImageDescriptionRes(this.leftIcon, iconDescRefAccount);
        }
        if ((0x221L & dirtyFlags) != 0) {
            InputViewUtils.setImageResourceValue(this.leftIcon, iconResIdAccount);
        }
        if ((0x241L & dirtyFlags) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.valueText.setContentDescription(defaultAcctAccessibilityViewFrameworkDescription);
            }
            TextViewBindingAdapter.setText(this.valueText, accountDisplayName);
        }
        if ((0x205L & dirtyFlags) != 0) {
            // The right icon's description comes from getStatusLabelRes under mask 0x205, and its
            // activated state from isSelected under 0x209.
            InputViewUtils.setImageDescriptionRes(this.rightIcon, statusLabelResAccount);
        }
        if ((0x209L & dirtyFlags) != 0) {
            ImageUtils.setImageActivated(this.rightIcon, selected3Account);
        }
    }
}
