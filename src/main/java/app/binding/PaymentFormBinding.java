/*
 * Two-way binds a payment form to a RegistrationViewModel3. Model properties flow into edit texts,
 * three error wrappers, the visibility of two views and a segmented control. User edits flow back
 * through five InverseBindingListener fields into the model's setters. setViewModel observes the
 * model in slot 0, onChangeViewModel maps each property's field id to a dirty bit, and
 * executeBindings calls only the getters and view updates whose masks meet the set bits. The
 * listeners are attached only on a full rebind. After that, each edit calls a setter, and any
 * notification the model sends comes back as a dirty bit that resets the matching view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;
import app.registration.RegistrationViewModel3;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

/**
 * Binds the payment form views to a RegistrationViewModel3. Each observed property has its own bit
 * in mDirtyFlags: 0x1 means the view model object changed, 0x2 to 0x1000 follow onChangeViewModel,
 * and 0x2000 means a full rebind.
 */
public class PaymentFormBinding extends RegistrationValidateAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ties nine layout ids to slots 12 to 20 of the bindings array; the root in slot 0 and slots 1
     * to 11 are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerText, 12);
        sViewsWithIds.put(R.id.secondaryTextPersonal, 13);
        sViewsWithIds.put(R.id.billDetailsImg, 14);
        sViewsWithIds.put(R.id.secondaryTextBill, 15);
        sViewsWithIds.put(R.id.accountLayout, 16);
        sViewsWithIds.put(R.id.accountNumberTooltipRegistration, 17);
        sViewsWithIds.put(R.id.amountInputWrapper, 18);
        sViewsWithIds.put(R.id.payment_date_button_layout, 19);
        sViewsWithIds.put(R.id.space, 20);
    }

    private final ConstraintLayout mRootLayout;
    private final DraratixTextInputWrapper mAmountWrapper;
    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    public PaymentFormBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the array size: slot 0 for the root, eleven tagged views and nine id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private PaymentFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order matters. Each slot is cast to the type the superclass expects at that
        // position: slot 16 goes first as a FrameLayout, slot 9 second as a TextInputEditText, and
        // so on.
        super(bindingComponent, view, 1, (FrameLayout) bindings[16], (TextInputEditText) bindings[9], (ImageView) bindings[17], (DraratixTextInputWrapper) bindings[18], (TextInputEditText) bindings[10], (ImageView) bindings[14], (Group) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (DraratixButtonInputWrapper) bindings[19], (Group) bindings[1], (DraratixTextInputWrapper) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (DraratixTextInputWrapper) bindings[6], (TextView) bindings[15], (TextView) bindings[13], (DraratixSegmentedControl) bindings[3], (Space) bindings[20]);
        // Clearing the tags on the bound views drops the markers mapBindings used to find them.
        emailField.setTag(null);
        confirmField.setTag(null);
        confirmGroup.setTag(null);
        messageText.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        // Slot 8 is kept in this class rather than passed up; executeBindings shows the account
        // error on it.
        mAmountWrapper = (DraratixTextInputWrapper) bindings[8];
        mAmountWrapper.setTag(null);
        codeGroup.setTag(null);
        codeInput.setTag(null);
        firstField.setTag(null);
        phoneField.setTag(null);
        phoneInput.setTag(null);
        segmentedControl.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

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
            // 8192 is 0x2000, the bit that every mask in executeBindings includes. The next pass
            // therefore refreshes every view and attaches the text and segment listeners.
            mDirtyFlags = 8192;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RegistrationViewModel3) object, fieldId);
        }
        return false;
    }

    /**
     * Each known field id sets one bit and returns true, so the change leads to a rebind; unknown
     * ids return false. For example, id 692 sets 0x10, and only the 0x2011 mask contains it, so
     * the next pass reads just phoneError again and updates codeInput's error state.
     */
    private boolean onChangeViewModel(RegistrationViewModel3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 466) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 444) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 691) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 741) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 740) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 1011) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegistrationViewModel3 ViewModel) {
        // Registering slot 0 routes the model's property notifications to onFieldChange; passing
        // null stops observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes all properties. It does not
            // reattach the listeners, which need 0x2000.
            mDirtyFlags |= 0x1L;
        }
        // 1023 is the variable id that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is not this layout's variable, so it returns false and the model stays as
        // it was.
        if (1023 == variableId) {
            setViewModel((RegistrationViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryId = null;
        String phoneError = null;
        String phoneNumber = null;
        boolean secondaryIdErrorEnabled = false;
        boolean phoneErrorEnabled = false;
        String accountError = null;
        boolean accountErrorEnabled = false;
        int accountNumberLength = 0;
        String accountNumber = null;
        boolean secondaryAccountType = false;
        String secondaryIdError = null;
        boolean primaryAccountType = false;
        String amount = null;
        int accountType = 0;
        String formattedDate = null;
        RegistrationViewModel3 ViewModel = viewModel;

        // 0x3fff covers the fourteen bits in use. Every later mask lies within it, so when none is
        // set no getter runs and no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each getter call is guarded by its own mask and a null check. A null model leaves
            // strings null, booleans false and ints 0, so the views get cleared texts, errors
            // turned off and 0 for the length limit and segment.
            if (((dirtyFlags & 0x2081L) != 0) && (ViewModel != null)) {
                // read ViewModel.secondaryId
                secondaryId = ViewModel.getSecondaryId();
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.phoneError
                    phoneError = ViewModel.getPhoneError();
                }
                // The error flag is derived from the text: a null error turns the wrapper's error
                // off, and any non-null string, even an empty one, turns it on.
                phoneErrorEnabled = phoneError != null;
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.accountError
                    accountError = ViewModel.getAccountError();
                }
                accountErrorEnabled = accountError != null;
            }
            if (((dirtyFlags & 0x2201L) != 0) && (ViewModel != null)) {
                // read ViewModel.accountNumberLength
                accountNumberLength = ViewModel.getAccountNumberLength();
            }
            if (((dirtyFlags & 0x2401L) != 0) && (ViewModel != null)) {
                // read ViewModel.accountNumber
                accountNumber = ViewModel.getAccountNumber();
            }
            if (((dirtyFlags & 0x2005L) != 0) && (ViewModel != null)) {
                // read ViewModel.secondaryAccountType
                secondaryAccountType = ViewModel.isSecondaryAccountType();
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.secondaryIdError
                    secondaryIdError = ViewModel.getSecondaryIdError();
                }
                secondaryIdErrorEnabled = secondaryIdError != null;
            }
            if (((dirtyFlags & 0x2003L) != 0) && (ViewModel != null)) {
                // read ViewModel.primaryAccountType
                primaryAccountType = ViewModel.isPrimaryAccountType();
            }
            if (((dirtyFlags & 0x2801L) != 0) && (ViewModel != null)) {
                // read ViewModel.amount
                amount = ViewModel.getAmount();
            }
            if (((dirtyFlags & 0x2009L) != 0) && (ViewModel != null)) {
                // read ViewModel.accountType
                accountType = ViewModel.getAccountType();
            }
            if (((dirtyFlags & 0x3001L) != 0) && (ViewModel != null)) {
                // read ViewModel.formattedDate
                formattedDate = ViewModel.getFormattedDate();
            }
            if (((dirtyFlags & 0x2021L) != 0) && (ViewModel != null)) {
                // read ViewModel.phoneNumber
                phoneNumber = ViewModel.getPhoneNumber();
            }
        }
        // batch finished
        if (((dirtyFlags & 0x2201L)) != 0) {
            app.binding2.TextViewBindingAdapter.setMaxLength(this.emailField, accountNumberLength);
        }
        if (((dirtyFlags & 0x2401L)) != 0) {
            // androidx setText leaves the field untouched when the text is unchanged. Because of
            // this, an edit echoed back by the model does not reset the cursor or start a loop.
            TextViewBindingAdapter.setText(this.emailField, accountNumber);
        }
        // This runs only on a full rebind. A later setViewModel sets only 0x1 and keeps the
        // listeners already installed; those listeners read the current viewModel field each time
        // they fire.
        if ((dirtyFlags & 0x2000L) != 0) {
            // The three nulls add no extra callbacks, so text changes are reported only through
            // the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, mAccountNumberChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, mAmountChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, mPaymentDateChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, mBillChanged);
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, mPaymentDateButtonChanged);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, amount);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // secondaryAccountType decides confirmGroup's visibility; primaryAccountType does the
            // same for codeGroup further down.
            analytics.ViewBindings.setViewVisible(this.confirmGroup, secondaryAccountType);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, formattedDate);
        }
        if (((dirtyFlags & 0x2101L)) != 0) {
            // The account error and its flag go to the wrapper held in slot 8.
            this.mAmountWrapper.setErrorEnabled(accountErrorEnabled);
            analytics.InputWrapperErrors.setTextError(this.mAmountWrapper, accountError);
        }
        if (((dirtyFlags & 0x2003L)) != 0) {
            analytics.ViewBindings.setViewVisible(this.codeGroup, primaryAccountType);
        }
        if (((dirtyFlags & 0x2011L)) != 0) {
            this.codeInput.setErrorEnabled(phoneErrorEnabled);
            analytics.InputWrapperErrors.setTextError(this.codeInput, phoneError);
        }
        if (((dirtyFlags & 0x2021L)) != 0) {
            TextViewBindingAdapter.setText(this.firstField, phoneNumber);
        }
        if (((dirtyFlags & 0x2081L)) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, secondaryId);
        }
        if (((dirtyFlags & 0x2041L)) != 0) {
            this.phoneInput.setErrorEnabled(secondaryIdErrorEnabled);
            analytics.InputWrapperErrors.setTextError(this.phoneInput, secondaryIdError);
        }
        if (((dirtyFlags & 0x2009L)) != 0) {
            // The selected segment follows accountType; mPaymentDateButtonChanged writes the
            // user's choice back through setAccountType.
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, accountType);
        }
    }
    /**
     * Reads emailField's text back into the account number. With no model the edit is dropped, and
     * the field keeps what the user typed.
     */
    private InverseBindingListener mAccountNumberChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.emailField);
            final RegistrationViewModel3 ViewModel = PaymentFormBinding.this.viewModel;
            if (ViewModel != null) {
                ViewModel.setAccountNumber(text);
            }
        }
    };
    /**
     * Same pattern: confirmField's text goes to setAmount.
     */
    private InverseBindingListener mAmountChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.confirmField);
            final RegistrationViewModel3 ViewModel = PaymentFormBinding.this.viewModel;
            if (ViewModel != null) {
                ViewModel.setAmount(text);
            }
        }
    };
    /**
     * firstField's text goes to setPhoneNumber.
     */
    private InverseBindingListener mPaymentDateChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.firstField);
            final RegistrationViewModel3 ViewModel = PaymentFormBinding.this.viewModel;
            if (ViewModel != null) {
                ViewModel.setPhoneNumber(text);
            }
        }
    };
    /**
     * Copies phoneField's text into the secondary id.
     */
    private InverseBindingListener mBillChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.phoneField);
            final RegistrationViewModel3 ViewModel = PaymentFormBinding.this.viewModel;
            if (ViewModel != null) {
                ViewModel.setSecondaryId(text);
            }
        }
    };
    /**
     * Reads the selected segment index and stores it as the account type; with no model the choice
     * is not recorded.
     */
    private InverseBindingListener mPaymentDateButtonChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ViewBindings.getSelectedIndex(PaymentFormBinding.this.segmentedControl);
            final RegistrationViewModel3 ViewModel = PaymentFormBinding.this.viewModel;
            if (ViewModel != null) {
                ViewModel.setAccountType(value);
            }
        }
    };
}
