/*
 * Two-way binds an account recovery form to an AccountRecoveryViewModel. Model changes arrive
 * through onFieldChange as property ids, and onChangeModel turns each into a bit in dirtyFlags.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock,
 * reads only the properties whose bits are set, and pushes them into the inputs and error
 * wrappers. User edits travel back through three InverseBindingListeners that copy each input's
 * text into the model. Adding a property needs a new bit, a case in onChangeModel and matching
 * masks in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.InputWrapperErrors;
import app.binding2.TextViewBindingAdapter;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.input.AccountRecoveryViewModel;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public class InputFormBinding extends ValidateAccountBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = null;
    private final FrameLayout containerLayout;
    /**
     * Installed on accountNumberInput by executeBindings; every text change is written to the
     * current model's accountNumber, and is dropped while no model is set.
     */
    private InverseBindingListener inputOneListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {

            String accountNumberInputString = TextViewBindingAdapter.getTextString(accountNumberInput);
            // viewModel
            AccountRecoveryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean https_previewViewModelJavaLangObjectNull = false;


            https_previewViewModelJavaLangObjectNull = (viewModel) != (null);
            if (https_previewViewModelJavaLangObjectNull) {
                viewModel.setAccountNumber(accountNumberInputString);
            }
        }
    };
    /**
     * Same pattern for phoneNumberInput, writing into setPhoneNumber.
     */
    private InverseBindingListener inputTwoListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {

            String phoneNumberInputString = TextViewBindingAdapter.getTextString(phoneNumberInput);
            // viewModel
            AccountRecoveryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean https_previewViewModelJavaLangObjectNull = false;


            https_previewViewModelJavaLangObjectNull = (viewModel) != (null);
            if (https_previewViewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(phoneNumberInputString);
            }
        }
    };
    /**
     * Same pattern for secondaryIdInput, writing into setSecondaryId.
     */
    private InverseBindingListener inputThreeListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {

            String secondaryIdInputString = TextViewBindingAdapter.getTextString(secondaryIdInput);
            // viewModel
            AccountRecoveryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean https_previewViewModelJavaLangObjectNull = false;


            https_previewViewModelJavaLangObjectNull = (viewModel) != (null);
            if (https_previewViewModelJavaLangObjectNull) {
                viewModel.setSecondaryId(secondaryIdInputString);
            }
        }
    };

    /**
     * Starts at -1 with every bit set, so the first executeBindings runs every branch, including
     * the one-time setup under 0x100. Bits: 0x1 model replaced, 0x2 phoneError, 0x4 phoneNumber,
     * 0x8 secondaryError, 0x10 secondaryId, 0x20 accountError, 0x40 longAccountNumberEnabled, 0x80
     * accountNumber, 0x100 full rebind.
     */
    private long dirtyFlags = -1;


    public InputFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the layout's tagged views, and the private
        // constructor reads its views from that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sparseViewIds));
    }


    private InputFormBinding(DataBindingComponent
                                    bindingComponent,
                             @NonNull View root,
                             Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot 0, which setViewModel
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (TextInputEditText) bindings[7]
                , (ImageView) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[5]
        );
        // Each captured view's tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.titleText.setTag(null);
        this.accountNumberInput.setTag(null);
        this.icon.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstInputWrapper = (DraratixTextInputWrapper) bindings[1];
        this.firstInputWrapper.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.secondInputWrapper = (DraratixTextInputWrapper) bindings[4];
        this.secondInputWrapper.setTag(null);
        this.thirdInputWrapper = (DraratixTextInputWrapper) bindings[6];
        this.thirdInputWrapper.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.secondaryIdInput.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests a pass, so the form is laid out and filled once
        // even before any model is set.
        invalidateAll();
    }

    //noinspection SimplifiableIfStatement
    private boolean onChangeModel(AccountRecoveryViewModel modelObj, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which is part of every mask in
        // executeBindings. Any other known id sets only its own property's bit; for example, 692
        // sets 0x2, and only the 0x103 mask then matches, so just the phone error on
        // firstInputWrapper is refreshed. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 691) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 741) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 740) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 626) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }


    private final TextView labelView;
    private final DraratixTextInputWrapper firstInputWrapper;
    private final DraratixTextInputWrapper secondInputWrapper;
    private final DraratixTextInputWrapper thirdInputWrapper;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including one from a model swap not yet bound, counts as pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x100 alone is part of every mask, so other bits
            // would add nothing.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((AccountRecoveryViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted and routed to setViewModel; any other id returns
        // false.
        if (1023 == variableId) {
            setViewModel((AccountRecoveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountRecoveryViewModel viewModel) {
        // Re-registering slot 0 moves the change listener from the old model to the new one; bit
        // 0x1 then makes every model-dependent branch re-read it on the next pass.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSecondaryId = null;
        String viewModelPhoneError = null;
        String viewModelAccountError = null;
        String viewModelAccountNumber = null;
        String viewModelSecondaryError = null;
        boolean viewModelLongAccountNumberEnabled = false;
        int viewModelAccountNumberMaxLength = 0;
        String viewModelPhoneNumber = null;
        AccountRecoveryViewModel viewModel = mViewModel;

        // 0x1ff is the union of all nine bits; when none of them is set, no model property is
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondaryId
                    viewModelSecondaryId = viewModel.getSecondaryId();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getPhoneError();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountError
                    viewModelAccountError = viewModel.getAccountError();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountNumber
                    viewModelAccountNumber = viewModel.getAccountNumber();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondaryError
                    viewModelSecondaryError = viewModel.getSecondaryError();
                }
            }
            // The maximum length is 11 when the long account number option is on and 10 otherwise;
            // with no model the option reads as false, so the limit is 10.
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.longAccountNumberEnabled
                    viewModelLongAccountNumberEnabled = viewModel.isLongAccountNumberEnabled();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModelLongAccountNumberEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModelLongAccountNumberEnabled ? 11 : 10
                viewModelAccountNumberMaxLength = viewModelLongAccountNumberEnabled ? 11 : 10;
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
            }
        }
        // Runs only on the first pass or after invalidateAll, never after setViewModel alone, so
        // the text watchers and the flavor-based visibility are set once per full rebind. When the
        // flavor is BGE, titleText, icon and thirdInputWrapper are hidden while labelView and
        // secondInputWrapper are shown; for any other flavor it is the reverse.
        if ((dirtyFlags & 0x100L) != 0) {
            // parts of the form differ for the BGE utility
            UtilityCompany utilityCompany = BuildSettings.flavor;
            UtilityCompany bge = UtilityCompany.BGE;

            analytics.ViewBindings.setViewHidden(titleText, utilityCompany == bge);

            TextViewBindingAdapter.setTextWatcher(this.accountNumberInput, null, null, null, inputOneListener);

            analytics.ViewBindings.setViewHidden(icon, utilityCompany == bge);

            analytics.ViewBindings.setViewVisible(labelView, utilityCompany == bge);

            analytics.ViewBindings.setViewVisible(secondInputWrapper, utilityCompany == bge);

            analytics.ViewBindings.setViewHidden(thirdInputWrapper, utilityCompany == bge);

            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, inputTwoListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryIdInput, null, null, null, inputThreeListener);
        }
        // Each mask pairs one property bit with 0x1 and 0x100 and must equal the mask of the read
        // branch above. For example, 0x141 is model plus long-number option plus full rebind.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.accountNumberInput, viewModelAccountNumberMaxLength);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.accountNumberInput, viewModelAccountNumber);
        }
        // The errors are routed crosswise: phoneError goes to firstInputWrapper, secondaryError to
        // secondInputWrapper, and accountError to thirdInputWrapper.
        if ((dirtyFlags & 0x103L) != 0) {

            InputWrapperErrors.setTextError(this.firstInputWrapper, viewModelPhoneError);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            InputWrapperErrors.setTextError(this.secondInputWrapper, viewModelSecondaryError);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            InputWrapperErrors.setTextError(this.thirdInputWrapper, viewModelAccountError);
        }
        // With no model, the null defaults are written here, so the inputs are given null text and
        // the wrappers null errors.
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.phoneNumberInput, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.secondaryIdInput, viewModelSecondaryId);
        }
    }
}
