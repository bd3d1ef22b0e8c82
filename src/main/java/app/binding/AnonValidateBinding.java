/*
 * Binds a sign-in-free validation form to a ReportOutageFormViewModel in both directions.
 * View-model getters fill the two text inputs and set their enabled state, a max length and an
 * icon's visibility. Two inverse listeners send typed text back through the view model's setters.
 * Each change the view model reports sets a bit in mDirtyFlags; executeBindings later snapshots
 * those bits and updates only the views whose masks match. Every view-model mask includes 0x1, so
 * replacing the view model refreshes all of them, while the text watchers are attached only on a
 * full invalidation (0x40).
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.outage2.ReportOutageFormViewModel;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class AnonValidateBinding extends UnauthValidateAccountBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts T = null;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array. Each slot must match the cast the
     * private constructor applies to it, so moving an id here means changing that cast too.
     */
    @Nullable
    private static final SparseIntArray U = new SparseIntArray();
    static {
        U.put(R.id.anon_validate_space, 6);
        U.put(R.id.anon_validate_header, 7);
        U.put(R.id.anon_validate_or_start, 8);
        U.put(R.id.anon_validate_or, 9);
        U.put(R.id.anon_validate_or_end, 10);
        U.put(R.id.anon_validate_divider, 11);
        U.put(R.id.anon_validate_footer, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // Inverse Binding Event Handlers
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits mUsernameEdit: the current text is passed to
            // setAccountNumber. The view model is copied into a local once, so a concurrent
            // setViewModel cannot swap it between the null check and the call. With no view model,
            // the edit is dropped.
            String callbackArg_0 = app.binding2.TextViewBindingAdapter.getTextString(mUsernameEdit);
            // localize variables for thread safety
            // viewModel
            ReportOutageFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAccountNumber(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for mPasswordEdit, whose text goes to setPhoneNumber.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = app.binding2.TextViewBindingAdapter.getTextString(mPasswordEdit);
            // localize variables for thread safety
            // viewModel
            ReportOutageFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };

    /**
     * Bits 0x1 to 0x20 mark single view-model values as stale and 0x40 marks a full refresh. The
     * initial -1 means everything is pending until invalidateAll in the constructor sets the flags
     * to 0x40.
     */
    private long mDirtyFlags = -1L;

    public AnonValidateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 13-slot array from the view hierarchy using the id map U, and the
        // private constructor hands those slots to the parent.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, T, U));
    }
    private AnonValidateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[4]
                , (ImageView) bindings[5]
                , (DraratixTextInputWrapper) bindings[3]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (View) bindings[10]
                , (View) bindings[8]
                , (TextInputEditText) bindings[2]
                , (DraratixTextInputWrapper) bindings[1]
                , (Space) bindings[6]
        );
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.mUsernameEdit.setTag(null);
        this.mIcon.setTag(null);
        this.mUsernameInput.setTag(null);
        this.mPasswordEdit.setTag(null);
        this.mPasswordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links the root view back to this binding before invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
     */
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
            // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, and only
            // this bit attaches the text watchers.
            mDirtyFlags = 64;
        }
        requestRebind();    }
    /**
     * Only local field 0 is observed, which is the view model registered in setViewModel; any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReportOutageFormViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id reported by the view model into the dirty bit executeBindings tests; id 0
     * marks the whole model. For example, id 467 sets 0x2, which matches mask 0x43 and re-reads
     * isAccountEmpty to enable or disable mPasswordInput. Id 14 sets 0x20, which refreshes
     * mUsernameEdit's text. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(ReportOutageFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 691) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 435) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false and changes no state.
        if (1023 == variableId) {
            setViewModel((ReportOutageFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable ReportOutageFormViewModel ViewModel) {
        // Moves the property-change listener in local slot 0 from the old model to the new one, so
        // later notifications arrive in onFieldChange. A null model just drops the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new model re-reads all its values. The
            // watchers stay attached because they read mViewModel at the moment of each edit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is bound on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // get view properties
        final ReportOutageFormViewModel vm = mViewModel;
        java.lang.String accountNumber = null;
        boolean accountEmpty = false;
        boolean phoneEmpty = false;
        int accountNumberLength = 0;
        java.lang.String phoneNumber = null;

        // if dirty flag set check if variable can change values
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each getter runs only when one of its bits is dirty. With a null view model the
            // strings stay null and the length stays 0.
            if ((dirtyFlags & 0x49L) != 0) {
                // safeUnbox turns a null Boolean into false, including the null used when there is
                // no view model, so in that case mUsernameInput is disabled below.
                phoneEmpty = ViewDataBinding.safeUnbox(vm != null ? vm.isPhoneEmpty() : null);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    accountNumber = vm.getAccountNumber();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    accountNumberLength = vm.getAccountNumberLength();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                // Same null handling; a false result disables mPasswordInput below.
                accountEmpty = ViewDataBinding.safeUnbox(vm != null ? vm.isAccountEmpty() : null);
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (vm != null) {
                    phoneNumber = vm.getPhoneNumber();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            app.binding2.TextViewBindingAdapter.setMaxLength(this.mUsernameEdit, accountNumberLength);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mUsernameEdit, accountNumber);
        }
        // The watchers are attached only on a full refresh, not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mUsernameEdit, null, null, null, inputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPasswordEdit, null, null, null, passwordWatcher);
        }
        // This one phoneEmpty value drives both the icon's visibility and whether mUsernameInput
        // is enabled.
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindings.setViewVisible(this.mIcon, phoneEmpty);
            this.mUsernameInput.setEnabled(phoneEmpty);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mPasswordEdit, phoneNumber);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.mPasswordInput.setEnabled(accountEmpty);
        }
    }

}
