/*
 * Binds a PhoneRecoveryViewModel to a layout with two text inputs, their two error wrappers, a
 * phone section, an account section and a recycler view. setViewModel registers the model in
 * observable slot 0. Property changes arrive in onChangeViewModel, which sets one dirty bit per
 * field id. executeBindings then calls only the getters whose bits are set and pushes those values
 * into the views. Two InverseBindingListeners run the other way, copying edited text from
 * nameInput and searchInput into the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;
import app.model.input.PhoneRecoveryViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class TextInputRecyclerBinding extends AccountLookupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final DraratixTextInputWrapper phoneWrapper;
    private final DraratixTextInputWrapper secondaryWrapper;
    private final LinearLayout accountLayout;
    private final LinearLayout phoneLayout;
    private final RelativeLayout rootLayout;
    private InverseBindingListener nameTextAttrChanged;
    private InverseBindingListener secondaryTextAttrChanged;
    /**
     * Bit 1 marks a new model object, and bits 2, 4, 8, 16 and 32 follow field ids 397, 692, 691,
     * 741 and 740. Bit 64 comes from invalidateAll. Starting at -1 keeps hasPendingBindings true
     * until the constructor's invalidateAll narrows the value to 64.
     */
    private long mDirtyFlags = -1L;

    public TextInputRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TextInputRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setViewModel fills
        // with updateRegistration(0, ...).
        super(bindingComponent, root, 1, (TextInputEditText) bindings[3], (RecyclerView) bindings[7], (TextInputEditText) bindings[5]);
        // Two-way binding: copy edited text back into the view model
        this.nameTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads nameInput's text when the watcher fires and stores it as the model's phone
                // number. If no model is set, the edit is not kept anywhere.
                String callbackArg_0 = app.binding2.TextViewBindingAdapter.getTextString(nameInput);
                PhoneRecoveryViewModel viewModel = TextInputRecyclerBinding.this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.setPhoneNumber(callbackArg_0);
                }
            }
        };
        this.secondaryTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The same path for searchInput: its text is stored as the model's secondary id,
                // and it is dropped when no model is set.
                String callbackArg_0 = app.binding2.TextViewBindingAdapter.getTextString(searchInput);
                PhoneRecoveryViewModel viewModel = TextInputRecyclerBinding.this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSecondaryId(callbackArg_0);
                }
            }
        };
        // Indexes 0 to 6 are views found by their binding tags, so each tag is cleared once the
        // reference is held. Index 7 is the recycler view, located through its id in
        // sViewsWithIds.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.phoneWrapper = (DraratixTextInputWrapper) bindings[2];
        this.phoneWrapper.setTag(null);
        this.secondaryWrapper = (DraratixTextInputWrapper) bindings[4];
        this.secondaryWrapper.setTag(null);
        this.accountLayout = (LinearLayout) bindings[6];
        this.accountLayout.setTag(null);
        this.nameInput.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 64 is enough for a full refresh, because every mask in
            // executeBindings includes 64. The next pass therefore reloads each value and installs
            // the text watchers.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 1023 is the only variable id this class accepts. It routes the value to setViewModel,
        // and any other id returns false.
        if (1023 == variableId) {
            setViewModel((PhoneRecoveryViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PhoneRecoveryViewModel viewModel) {
        // updateRegistration swaps the object observed in slot 0, so the new model's property
        // changes reach onFieldChange and the old model's stop doing so.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmGetPhoneErrorJavaLangObjectNull = null;
        boolean vmHasAccounts = false;
        String vmGetSecondaryErrorJavaLangObjectNull = null;
        String vmGetPhoneNumberJavaLangObjectNull = null;
        String vmGetSecondaryIdJavaLangObjectNull = null;
        PhoneRecoveryViewModel viewModel = this.mViewModel;
        // Mask 127 covers all seven bits. Each inner check pairs one field bit with bits 1 and 64.
        // For example, 67 is 64 + 2 + 1, so a field 397 change refetches only hasAccounts. With no
        // model, each value keeps its default of null or false.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 67) != 0) {
                if (viewModel != null) {
                    vmHasAccounts = viewModel.hasAccounts();
                }
            }
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    vmGetSecondaryIdJavaLangObjectNull = viewModel.getSecondaryId();
                }
            }
            if ((dirtyFlags & 69) != 0) {
                if (viewModel != null) {
                    vmGetPhoneErrorJavaLangObjectNull = viewModel.getPhoneError();
                }
            }
            if ((dirtyFlags & 81) != 0) {
                if (viewModel != null) {
                    vmGetSecondaryErrorJavaLangObjectNull = viewModel.getSecondaryError();
                }
            }
            if ((dirtyFlags & 73) != 0) {
                if (viewModel != null) {
                    vmGetPhoneNumberJavaLangObjectNull = viewModel.getPhoneNumber();
                }
            }
        }
        if ((dirtyFlags & 67) != 0) {
            // The phone section is passed to setViewHidden and the account section to
            // setViewVisible with the same hasAccounts flag, so the two sections always switch
            // together.
            ViewBindings.setViewHidden(this.phoneLayout, vmHasAccounts);
            ViewBindings.setViewVisible(this.accountLayout, vmHasAccounts);
        }
        if ((dirtyFlags & 69) != 0) {
            // Mask 69 is 64 + 4 + 1, so field 692 updates the phone wrapper's error. With no
            // model, the error argument passed is null.
            InputWrapperErrors.setTextError(this.phoneWrapper, vmGetPhoneErrorJavaLangObjectNull);
        }
        // Mask 81 is 64 + 16 + 1, so field 741 updates the secondary wrapper's error.
        if ((dirtyFlags & 81) != 0) {
            InputWrapperErrors.setTextError(this.secondaryWrapper, vmGetSecondaryErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 73) != 0) {
            // Mask 73 is 64 + 8 + 1, so field 691, a new model or a full refresh reloads the phone
            // number into nameInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, vmGetPhoneNumberJavaLangObjectNull);
        }
        // The watchers are attached only on a full refresh, which the constructor triggers. They
        // are in place after the first binding pass and are not added again on single-field
        // changes.
        if ((dirtyFlags & 64) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.secondaryTextAttrChanged);
        }
        // Mask 97 is 64 + 32 + 1, so field 740 reloads the secondary id into searchInput.
        if ((dirtyFlags & 97) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmGetSecondaryIdJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PhoneRecoveryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PhoneRecoveryViewModel viewModel2, int fieldId) {
        // Field id 0 marks the whole model as changed. It sets bit 1, which every mask contains,
        // so each value is refetched. Ids not listed here return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 397) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 691) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 741) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 740) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }
}
