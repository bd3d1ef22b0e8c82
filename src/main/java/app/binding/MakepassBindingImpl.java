/*
 * Keeps a RegistrationViewModel and a scrolling registration form in step using the Android data
 * binding library: view model property changes mark bits in a dirty mask, and a later rebind pass
 * copies only the affected values into the views. The text inputs and the two checkboxes also feed
 * user edits back into the view model through InverseBindingListener fields, which are attached
 * once during a full rebind. The view model must be handed in through setViewModel, or setVariable
 * with id 1023, which registers it for change callbacks. All access to the shared mDirtyFlags mask
 * is synchronized on the binding itself, so changes reported from any thread are merged into the
 * next executeBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.registration.RegistrationViewModel;
import analytics.InputWrapperErrors;
import analytics.ViewBindings;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public class MakepassBindingImpl extends MakeCredentialsBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id rather than by binding tag, mapped to their slot in the
     * binding array; filled by the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two-way binding for firstNameInput: on each text change its current text is stored through
     * setConfirmPassword. If no view model has been set yet the edit is dropped, and the view
     * model is never created here.
     */
    private InverseBindingListener firstNameInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.firstNameInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(text);
            }
        }
    };
    /**
     * Pushes each edit of lastNameInput into the view model through setEmail; it does nothing
     * while viewModel is null.
     */
    private InverseBindingListener lastNameInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.lastNameInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEmail(text);
            }
        }
    };
    /**
     * Pushes each edit of emailInput into the view model through setFirstName; it does nothing
     * while viewModel is null.
     */
    private InverseBindingListener emailInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.emailInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setFirstName(text);
            }
        }
    };
    /**
     * Pushes each edit of phoneInput into the view model through setLastName; it does nothing
     * while viewModel is null.
     */
    private InverseBindingListener phoneInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.phoneInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setLastName(text);
            }
        }
    };
    /**
     * Pushes each edit of addressInput into the view model through setPassword; a password change
     * reported back as field 631 then refreshes the strength meter and all criteria icons.
     */
    private InverseBindingListener addressInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.addressInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    /**
     * Pushes the checked state of the first checkbox into setPrimaryAccount whenever the user
     * toggles it; it does nothing while viewModel is null.
     */
    private InverseBindingListener mboundView11CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = MakepassBindingImpl.this.mboundView11.isChecked();
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPrimaryAccount(checked);
            }
        }
    };
    /**
     * Pushes the checked state of the second checkbox into setEnrollEbill; it does nothing while
     * viewModel is null.
     */
    private InverseBindingListener mboundView12CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = MakepassBindingImpl.this.mboundView12.isChecked();
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEnrollEbill(checked);
            }
        }
    };
    /**
     * Pushes each edit of confirmInput into the view model through setAccountNickname; it does
     * nothing while viewModel is null.
     */
    private InverseBindingListener confirmInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MakepassBindingImpl.this.confirmInput);
            RegistrationViewModel viewModel = MakepassBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setAccountNickname(text);
            }
        }
    };
    /**
     * One bit per group of bound values: bits 0 to 34 come from view model changes, bit 35 means a
     * full rebind, and bits 36 and 37 are only set on the local copy in executeBindings. Starting
     * at -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that are not passed to the superclass constructor and so are kept here: the root
     * scroll view, the two checkboxes and the criteria container.
     */
    private final NestedScrollView mboundView0;
    private final CheckBox mboundView11;
    private final CheckBox mboundView12;
    private final ConstraintLayout mboundView9;

    static {
        // The strength border and the six criteria text views occupy slots 25 to 31, the end of
        // the 32-entry array that mapBindings fills.
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_view_strengthborder, 25);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_length, 26);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_numrequired, 27);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_upper, 28);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_lower, 29);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_number, 30);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.makepass_text_criteria_special, 31);
    }

    /**
     * Collects all 32 views from the inflated root in one scan and hands the array to the private
     * constructor.
     */
    public MakepassBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the view array and casts each slot to the type the superclass expects; a layout
     * whose view types differ would fail here with a ClassCastException.
     */
    private MakepassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observable slots; slot 0 is the view
        // model registered in setViewModel.
        super(bindingComponent, root, 1, (DraratixTextInputWrapper) bindings[21], (DraratixTextInputWrapper) bindings[19], (TextInputEditText) bindings[20], (TextInputEditText) bindings[6], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputEditText) bindings[8], (ImageView) bindings[13], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[14], (DraratixTextInputWrapper) bindings[5], (DraratixTextInputWrapper) bindings[1], (DraratixTextInputWrapper) bindings[3], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[28], (TextView) bindings[12], (View) bindings[25], (View) bindings[10], (Guideline) bindings[11], (DraratixTextInputWrapper) bindings[7], (TextInputEditText) bindings[22]);
        // Each bound view's tag is cleared after lookup so it no longer carries the binding marker
        // used by mapBindings.
        this.firstNameWrapper.setTag(null);
        this.lastNameWrapper.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.firstNameIcon.setTag(null);
        this.lastNameIcon.setTag(null);
        this.emailIcon.setTag(null);
        this.phoneIcon.setTag(null);
        this.addressIcon.setTag(null);
        this.passwordIcon.setTag(null);
        this.passwordWrapper.setTag(null);
        this.phoneWrapper.setTag(null);
        this.addressWrapper.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.guideline.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        CheckBox checkBox = (CheckBox) bindings[23];
        this.mboundView11 = checkBox;
        checkBox.setTag(null);
        CheckBox checkBox2 = (CheckBox) bindings[24];
        this.mboundView12 = checkBox2;
        checkBox2.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[9];
        this.mboundView9 = constraintLayout;
        constraintLayout.setTag(null);
        this.confirmWrapper.setTag(null);
        this.confirmInput.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first full bind, which also attaches the two-way listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means executeBindings still has work
        // to do.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 35 alone; every mask tested in executeBindings includes
            // bit 35, so this single bit refreshes every view and attaches the listeners.
            this.mDirtyFlags = 34359738368L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegistrationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 1023 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (1023 == variableId) {
            setViewModel((RegistrationViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Translates a property id reported by the view model into the dirty bits of the views that
     * depend on it, and returns true to request a rebind; ids not listed return false and cause no
     * work.
     */
    private boolean onChangeViewModel(RegistrationViewModel ViewModel, int fieldId) {
        // Field id 0 marks bit 0, which every value-reading mask in executeBindings includes, so a
        // change reported with id 0 refreshes every bound value.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized (this) {
                // Sets bits 2 and 3 together, so one notification updates both the error-enabled
                // state and the error text of phoneWrapper.
                this.mDirtyFlags |= 12L;
            }
            return true;
        }
        else if (fieldId == 383) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == 486) {
            synchronized (this) {
                // Sets bits 6 and 7, covering the error flag and the error text shown on
                // addressWrapper.
                this.mDirtyFlags |= 192L;
            }
            return true;
        }
        else if (fieldId == 484) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized (this) {
                // Sets bits 9 and 10: 1536 is 512 plus 1024, the error flag and error text of
                // passwordWrapper.
                this.mDirtyFlags |= 1536L;
            }
            return true;
        }
        else if (fieldId == 381) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized (this) {
                // Sets bits 12 and 13: 12288 is 4096 plus 8192, the error flag and error text of
                // confirmWrapper.
                this.mDirtyFlags |= 12288L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        else if (fieldId == 631) {
            synchronized (this) {
                // Sets bit 14 and bits 16 to 24: the password text and divider, the strength
                // colour, percent and label, and the six criteria icons. For example one password
                // edit reported as field 631 refreshes all of those in the next pass.
                this.mDirtyFlags |= 0x1ff4000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        }
        else if (fieldId == 635) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        }
        else if (fieldId == 636) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        }
        else if (fieldId == 1016) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }
            return true;
        }
        else if (fieldId == 632) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
            }
            return true;
        }
        else if (fieldId == 386) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized (this) {
                this.mDirtyFlags |= 16777216L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized (this) {
                this.mDirtyFlags |= 33554432L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized (this) {
                // Sets bits 25 and 26: 100663296 is 33554432 plus 67108864, the error flag and
                // error text of lastNameWrapper.
                this.mDirtyFlags |= 100663296L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized (this) {
                this.mDirtyFlags |= 134217728L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 268435456L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 536870912L;
            }
            return true;
        }
        else if (fieldId == 690) {
            synchronized (this) {
                this.mDirtyFlags |= 1073741824L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 2147483648L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized (this) {
                this.mDirtyFlags |= 4294967296L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized (this) {
                this.mDirtyFlags |= 8589934592L;
            }
            return true;
        }
        else if (fieldId == 912) {
            synchronized (this) {
                this.mDirtyFlags |= 17179869184L;
            }
            return true;
        }
        // Property ids this screen does not display are ignored.
        return false;
    }

    @Override
    public void setViewModel(RegistrationViewModel Viewmodel) {
        // Registers the view model in observable slot 0, so its later property callbacks arrive in
        // onFieldChange; this happens before the field is assigned.
        updateRegistration(0, Viewmodel);
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 0 makes the next pass re-read every property from the new view model.
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 1023 changed, then schedules a rebind.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes arriving while views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegistrationViewModel viewModel = this.viewModel;
        String confirmText;
        boolean emailIconHidden;
        boolean hasSecondCheckBox;
        float strengthPercent;
        String firstNameText;
        String strengthDescription;
        boolean hasPasswordError;
        boolean hasLastNameError;
        String confirmError;
        boolean firstChecked;
        String lastNameText;
        boolean firstCheckBoxVisible;
        boolean passwordIconVisible;
        boolean secondChecked;
        boolean layoutVisible;
        boolean addressWrapperVisible;
        String phoneText;
        String addressError;
        String emailText;
        boolean hasAddressError;
        boolean addressIconHidden;
        String phoneError;
        boolean phoneIconHidden;
        String lastNameError;
        String passwordError;
        boolean hasConfirmError;
        boolean hasPhoneError;
        boolean firstNameWrapperVisible;
        boolean phoneWrapperVisible;
        int dividerBackground;
        String addressText;
        boolean hasAddressText;
        boolean firstNameIconHidden;
        String strengthLabel;
        boolean lastNameIconHidden;
        // Bits 0 to 35; if none of them is set, every value keeps its default and only later bits
        // can act.
        if ((0xfffffffffL & dirtyFlags) != 0L) {
            confirmText = (dirtyFlags & 0x820000001L) != 0L && viewModel != null ? viewModel.getAccountNickname() : null;
            // The criteria icons show the negated check result, and with no view model the check
            // counts as false, so the icon is hidden.
            emailIconHidden = (dirtyFlags & 0x800800001L) != 0L ? !(viewModel != null ? viewModel.hasDigit() : false) : false;
            if ((dirtyFlags & 0x800000801L) != 0L && viewModel != null) {
                lastNameText = viewModel.getEmail();
            } else {
                lastNameText = null;
            }
            if ((dirtyFlags & 0x880000001L) != 0L && viewModel != null) {
                firstCheckBoxVisible = viewModel.isBgeBrand();
            } else {
                firstCheckBoxVisible = false;
            }
            if ((dirtyFlags & 0x800100001L) != 0L && viewModel != null) {
                passwordIconVisible = viewModel.meetsCharacterClassCount();
            } else {
                passwordIconVisible = false;
            }
            if ((dirtyFlags & 0x900000001L) != 0L && viewModel != null) {
                secondChecked = viewModel.isEnrollEbill();
            } else {
                secondChecked = false;
            }
            if ((dirtyFlags & 0x800008001L) != 0L && viewModel != null) {
                layoutVisible = viewModel.getCriteriaVisible();
            } else {
                layoutVisible = false;
            }
            if ((dirtyFlags & 0x800000021L) != 0L && viewModel != null) {
                addressWrapperVisible = viewModel.isFeatureActive();
            } else {
                addressWrapperVisible = false;
            }
            if ((dirtyFlags & 0x800000101L) != 0L && viewModel != null) {
                phoneText = viewModel.getLastName();
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x800000081L) != 0L && viewModel != null) {
                addressError = viewModel.getLastNameErrorText();
            } else {
                addressError = null;
            }
            if ((dirtyFlags & 0x800000011L) != 0L && viewModel != null) {
                emailText = viewModel.getFirstName();
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0x800000041L) != 0L && viewModel != null) {
                hasAddressError = viewModel.hasLastNameError();
            } else {
                hasAddressError = false;
            }
            if ((dirtyFlags & 0x800200001L) != 0L) {
                addressIconHidden = !(viewModel != null ? viewModel.hasUppercase() : false);
            } else {
                addressIconHidden = false;
            }
            if ((dirtyFlags & 0x800000009L) != 0L && viewModel != null) {
                phoneError = viewModel.getFirstNameErrorText();
            } else {
                phoneError = null;
            }
            if ((dirtyFlags & 0x801000001L) != 0L) {
                phoneIconHidden = !(viewModel != null ? viewModel.hasSpecialChar() : false);
            } else {
                phoneIconHidden = false;
            }
            if ((dirtyFlags & 0x804000001L) != 0L && viewModel != null) {
                lastNameError = viewModel.getConfirmErrorText();
            } else {
                lastNameError = null;
            }
            if ((dirtyFlags & 0x800000401L) != 0L && viewModel != null) {
                passwordError = viewModel.getEmailErrorText();
            } else {
                passwordError = null;
            }
            if ((dirtyFlags & 0x800001001L) != 0L && viewModel != null) {
                hasConfirmError = viewModel.hasPasswordError();
            } else {
                hasConfirmError = false;
            }
            if ((dirtyFlags & 0x800000005L) != 0L && viewModel != null) {
                hasPhoneError = viewModel.hasFirstNameError();
            } else {
                hasPhoneError = false;
            }
            if ((dirtyFlags & 0x810000001L) != 0L && viewModel != null) {
                firstNameWrapperVisible = viewModel.isOnline();
            } else {
                firstNameWrapperVisible = false;
            }
            if ((dirtyFlags & 0x800000003L) != 0L && viewModel != null) {
                phoneWrapperVisible = viewModel.isFeatureEnabled();
            } else {
                phoneWrapperVisible = false;
            }
            if ((dirtyFlags & 0x800010001L) != 0L && viewModel != null) {
                dividerBackground = viewModel.getStrengthColor();
            } else {
                dividerBackground = 0;
            }
            // Bits 0, 33, 34 and 35 decide whether the second checkbox may appear; the result is
            // recorded as bit 37 when isEbillBrand is true or bit 36 otherwise, in the local copy
            // of the mask only.
            long secondCheckBoxFlags = dirtyFlags & 0xe00000001L;
            if (secondCheckBoxFlags != 0L) {
                if (viewModel != null) {
                    hasSecondCheckBox = viewModel.isEbillBrand();
                } else {
                    hasSecondCheckBox = false;
                }
                if (secondCheckBoxFlags != 0L) {
                    if (hasSecondCheckBox) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                hasSecondCheckBox = false;
            }
            // The password is read for addressInput and also decides whether the divider shows.
            if ((dirtyFlags & 0x800004001L) != 0L) {
                if (viewModel != null) {
                    addressText = viewModel.getPassword();
                } else {
                    addressText = null;
                }
                // Null and empty both count as length 0, so the divider is hidden until at least
                // one character is present.
                if ((addressText != null ? addressText.length() : 0) > 0) {
                    hasAddressText = true;
                } else {
                    hasAddressText = false;
                }
            } else {
                addressText = null;
                hasAddressText = false;
            }
            if ((dirtyFlags & 0x800080001L) != 0L) {
                firstNameIconHidden = !(viewModel != null ? viewModel.isPasswordLengthValid() : false);
            } else {
                firstNameIconHidden = false;
            }
            // The score plus one is divided by five: a score of 2 gives 0.6, a score of 4 gives
            // 1.0, and no view model gives 0.2.
            strengthPercent = (dirtyFlags & 0x800020001L) != 0L ? ((viewModel != null ? viewModel.getPasswordScore() : 0) + 1) / 5.0F : 0.0F;
            firstNameText = (dirtyFlags & 0x808000001L) != 0L && viewModel != null ? viewModel.getConfirmPassword() : null;
            if ((dirtyFlags & 0x840000001L) != 0L && viewModel != null) {
                firstChecked = viewModel.getPrimaryAccount();
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0x800040001L) != 0L) {
                if (viewModel != null) {
                    strengthLabel = viewModel.getStrengthLabel();
                } else {
                    strengthLabel = null;
                }
                // The label is inserted into the passwordStrength string resource to form the
                // title's content description; with no view model the label is null but still
                // formatted.
                strengthDescription = this.titleView.getResources().getString(com.ifactorconsulting.acelectric.R.string.passwordStrength, strengthLabel);
            } else {
                strengthDescription = null;
                strengthLabel = null;
            }
            // The error flags are false whenever their bit is clear or the view model is missing.
            hasPasswordError = (0x800000201L & dirtyFlags) != 0L && viewModel != null ? viewModel.hasEmailError() : false;
            hasLastNameError = (dirtyFlags & 0x802000001L) != 0L && viewModel != null ? viewModel.hasConfirmError() : false;
            if ((dirtyFlags & 0x800002001L) != 0L && viewModel != null) {
                confirmError = viewModel.getPasswordErrorText();
            } else {
                confirmError = null;
            }
            if ((dirtyFlags & 0x800400001L) != 0L) {
                lastNameIconHidden = !(viewModel != null ? viewModel.hasLowercase() : false);
            } else {
                lastNameIconHidden = false;
            }
        } else {
            confirmText = null;
            emailIconHidden = false;
            lastNameError = null;
            confirmError = null;
            strengthPercent = 0.0F;
            firstNameText = null;
            strengthDescription = null;
            hasPasswordError = false;
            hasLastNameError = false;
            hasSecondCheckBox = false;
            firstChecked = false;
            lastNameText = null;
            firstCheckBoxVisible = false;
            passwordIconVisible = false;
            secondChecked = false;
            layoutVisible = false;
            addressWrapperVisible = false;
            phoneText = null;
            addressError = null;
            emailText = null;
            hasAddressError = false;
            addressIconHidden = false;
            phoneError = null;
            phoneIconHidden = false;
            passwordError = null;
            hasConfirmError = false;
            hasPhoneError = false;
            firstNameWrapperVisible = false;
            phoneWrapperVisible = false;
            dividerBackground = 0;
            addressText = null;
            hasAddressText = false;
            firstNameIconHidden = false;
            strengthLabel = null;
            lastNameIconHidden = false;
        }
        // The second checkbox is visible only when it exists and is not hidden.
        boolean secondCheckBoxShown = (dirtyFlags & 0x2000000000L) != 0L ? !(viewModel != null ? !viewModel.shouldShowEbillOption() : false) : false;
        // Recomputed with the same mask as before; bits 36 and 37 are outside it, so the value
        // matches the earlier one.
        long secondCheckBoxFlags = dirtyFlags & 0xe00000001L;
        // Example: isEbillBrand true and shouldShowEbillOption false give false, while
        // isEbillBrand false gives false without asking shouldShowEbillOption.
        boolean secondCheckBoxVisible = secondCheckBoxFlags != 0L ? hasSecondCheckBox ? secondCheckBoxShown : false : false;
        if ((dirtyFlags & 0x810000001L) != 0L) {
            // Each view is written only when a bit feeding its value is set, so unrelated property
            // changes leave it alone.
            ViewBindings.setViewVisible(this.firstNameWrapper, firstNameWrapperVisible);
        }
        if ((dirtyFlags & 0x802000001L) != 0L) {
            this.lastNameWrapper.setErrorEnabled(hasLastNameError);
        }
        if ((dirtyFlags & 0x804000001L) != 0L) {
            InputWrapperErrors.setTextError(this.lastNameWrapper, lastNameError);
        }
        if ((dirtyFlags & 0x808000001L) != 0L) {
            // Programmatic text goes through TextViewBindingAdapter.setText, which leaves the
            // field unchanged when the text is already equal, so feedback from the two-way
            // listener does not reset the cursor.
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameText);
        }
        if ((0x800000000L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full rebind (bit 35); property changes never
            // reinstall them, so each field has one watcher.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, null, mboundView11CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, mboundView12CheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, confirmInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x800000801L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameText);
        }
        if ((0x800000011L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((0x800000101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((0x800004001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, addressText);
            // The divider shows only when the password text is non-empty.
            ViewBindings.setViewVisible(this.divider, hasAddressText);
        }
        if ((0x800080001L & dirtyFlags) != 0L) {
            // The length, lowercase, digit, special-character and uppercase icons use the hide
            // helper with their negated results, while passwordIcon uses the show helper with
            // meetsCharacterClassCount directly.
            ViewBindings.setViewInvisible(this.firstNameIcon, firstNameIconHidden);
        }
        if ((0x800400001L & dirtyFlags) != 0L) {
            ViewBindings.setViewInvisible(this.lastNameIcon, lastNameIconHidden);
        }
        if ((dirtyFlags & 0x800800001L) != 0L) {
            ViewBindings.setViewInvisible(this.emailIcon, emailIconHidden);
        }
        if ((0x801000001L & dirtyFlags) != 0L) {
            ViewBindings.setViewInvisible(this.phoneIcon, phoneIconHidden);
        }
        if ((0x800200001L & dirtyFlags) != 0L) {
            ViewBindings.setViewInvisible(this.addressIcon, addressIconHidden);
        }
        if ((dirtyFlags & 0x800100001L) != 0L) {
            ViewBindings.setViewVisible(this.passwordIcon, passwordIconVisible);
        }
        if ((0x800000201L & dirtyFlags) != 0L) {
            this.passwordWrapper.setErrorEnabled(hasPasswordError);
        }
        if ((0x800000401L & dirtyFlags) != 0L) {
            InputWrapperErrors.setTextError(this.passwordWrapper, passwordError);
        }
        if ((0x800000003L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.phoneWrapper, phoneWrapperVisible);
        }
        if ((0x800000005L & dirtyFlags) != 0L) {
            this.phoneWrapper.setErrorEnabled(hasPhoneError);
        }
        if ((0x800000009L & dirtyFlags) != 0L) {
            InputWrapperErrors.setTextError(this.phoneWrapper, phoneError);
        }
        if ((dirtyFlags & 0x800000021L) != 0L) {
            ViewBindings.setViewVisible(this.addressWrapper, addressWrapperVisible);
        }
        if ((0x800000041L & dirtyFlags) != 0L) {
            this.addressWrapper.setErrorEnabled(hasAddressError);
        }
        if ((0x800000081L & dirtyFlags) != 0L) {
            InputWrapperErrors.setTextError(this.addressWrapper, addressError);
        }
        if ((0x800040001L & dirtyFlags) != 0L) {
            // The content description is only set when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(strengthDescription);
            }
            // The title shows the raw strength label while its content description holds the
            // formatted sentence.
            TextViewBindingAdapter.setText(this.titleView, strengthLabel);
        }
        if ((0x800010001L & dirtyFlags) != 0L) {
            // The background resource comes from getStrengthColor and is 0 when no view model is
            // set.
            ViewBindings.setBackgroundRes(this.divider, dividerBackground);
        }
        if ((0x800020001L & dirtyFlags) != 0L) {
            // Moves the guideline to the computed fraction of the layout, so the strength bar
            // grows with the score.
            ViewBindings.setGuidelinePercent(this.guideline, strengthPercent);
        }
        if ((0x840000001L & dirtyFlags) != 0L) {
            // Restores the first checkbox from getPrimaryAccount; its visibility is set separately
            // from isBgeBrand.
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, firstChecked);
        }
        if ((dirtyFlags & 0x880000001L) != 0L) {
            ViewBindings.setViewVisible(this.mboundView11, firstCheckBoxVisible);
        }
        if ((dirtyFlags & 0x900000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, secondChecked);
        }
        // Uses the mask computed before the brand bits were added, so visibility is written
        // whenever bits 0, 33, 34 or 35 were set.
        if (secondCheckBoxFlags != 0L) {
            ViewBindings.setViewVisible(this.mboundView12, secondCheckBoxVisible);
        }
        if ((dirtyFlags & 0x800008001L) != 0L) {
            // The criteria container follows getCriteriaVisible.
            ViewBindings.setViewVisible(this.mboundView9, layoutVisible);
        }
        if ((0x800001001L & dirtyFlags) != 0L) {
            this.confirmWrapper.setErrorEnabled(hasConfirmError);
        }
        if ((0x800002001L & dirtyFlags) != 0L) {
            InputWrapperErrors.setTextError(this.confirmWrapper, confirmError);
        }
        // confirmInput displays the account nickname, the same property its listener writes back.
        if ((dirtyFlags & 0x820000001L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmText);
        }
    }
}
