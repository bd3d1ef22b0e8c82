/*
 * Binds a change-password form to a ChangePasswordViewModel in both directions: three text
 * watchers push each typed password into the model, and executeBindings pulls text, error states,
 * a hint, criteria icons, a strength bar and check indicators back onto the views. Property
 * changes from the observed model become bits in mDirtyFlags, and each bit selects which views the
 * next executeBindings pass refreshes. Bit 0x1000000 means a full rebind and is the only bit that
 * attaches the text watchers. setViewModel registers the model as observed local field 0 and marks
 * bit 0x1, which every view mask includes. Clicks on one view go through a reused
 * ViewModelClickListener to the model's onSubmit.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.InputWrapperErrors;
import app.binding2.TextViewBindingAdapter;
import changepassword.ChangePasswordViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;

public class ChangePasswordBinding2 extends ChangePasswordBinding {

    /**
     * No layouts are included in this one, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry puts the view with that resource id into the given slot of the views array,
        // so slots 18 to 24 are found by id; the lower slots are filled by mapBindings from the
        // layout's binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changepass_view_strengthborder, 18);
        sViewsWithIds.put(R.id.changepass_text_criteria_length, 19);
        sViewsWithIds.put(R.id.changepass_text_criteria_numrequired, 20);
        sViewsWithIds.put(R.id.changepass_text_criteria_upper, 21);
        sViewsWithIds.put(R.id.changepass_text_criteria_lower, 22);
        sViewsWithIds.put(R.id.changepass_text_criteria_number, 23);
        sViewsWithIds.put(R.id.changepass_text_criteria_special, 24);
    }
    @NonNull
    private final TextView otherErrorText;
    @NonNull
    private final DraratixTextInputWrapper mboundView1;
    @NonNull
    private final DraratixTextInputWrapper mboundView2;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Created on the first bind that has a model and reused after that; only its target model is
     * replaced on later binds.
     */
    private ViewModelClickListener mOnClickListener;
    /**
     * Read at edit time by the three watcher callbacks and once per pass by executeBindings, so
     * both always act on the model set last.
     */
    private ChangePasswordViewModel mViewModel;
    // The base's fields under the names this class reads (the base takes them in its own order).
    private final com.google.android.material.textfield.TextInputEditText changepassEdittextOldpass = passwordField, changepassEdittextPassword = confirmPasswordField, changepassEdittextPasswordVeri = newPasswordField;
    /**
     * These initializers run only after super() has returned, so they copy base fields that are
     * already assigned.
     */
    private final android.widget.ImageView changepassImageCriteria1 = currentPasswordToggle, changepassImageCriteria2 = passwordToggle, changepassImageCriteria3 = confirmPasswordToggle, changepassImageCriteria4 = newPasswordToggle, changepassImageCriteria5 = criteriaToggle;
    private final DraratixTextInputWrapper changepassTextHintNew = passwordWrapper;
    private final TextView changepassTextStrength = helperText;
    private final View changepassViewStrength = divider, mboundView0 = container;
    private final androidx.constraintlayout.widget.Guideline changepassViewStrengthFill = guideline;
    /**
     * Pushes edits of the confirm-password field into the view model (setConfirmPassword). With no view model bound,
     * the typed text is dropped. The null check is made on the local copy, so setViewModel(null)
     * cannot take effect between the check and the call.
     */
    private InverseBindingListener mCurrentPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(changepassEdittextOldpass);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setConfirmPassword((callbackArg_0));
            }
        }
    };
    /**
     * Same as above for the current-password field, writing through setCurrentPassword.
     */
    private InverseBindingListener mNewPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(changepassEdittextPassword);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCurrentPassword((callbackArg_0));
            }
        }
    };
    /**
     * Pushes edits of the field aliased to newPasswordField into setNewPassword, under the same
     * null rule as the two callbacks above.
     */
    private InverseBindingListener mConfirmPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(changepassEdittextPasswordVeri);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNewPassword((callbackArg_0));
            }
        }
    };

    /**
     * The runtime calls this with the inflated root; mapBindings fills a 25-slot array, whose slot
     * 0 is cast to RelativeLayout for the base.
     */
    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the number of observed local fields; only the view model, as field 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) views[17]
            , (com.google.android.material.textfield.TextInputEditText) views[4]
            , (com.google.android.material.textfield.TextInputEditText) views[6]
            , (android.widget.ImageView) views[11]
            , (android.widget.ImageView) views[13]
            , (android.widget.ImageView) views[14]
            , (android.widget.ImageView) views[15]
            , (android.widget.ImageView) views[12]
            , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) views[3]
            , (android.widget.TextView) views[19]
            , (android.widget.TextView) views[22]
            , (android.widget.TextView) views[23]
            , (android.widget.TextView) views[20]
            , (android.widget.TextView) views[24]
            , (android.widget.TextView) views[21]
            , (android.widget.TextView) views[10]
            , (android.view.View) views[18]
            , (android.view.View) views[8]
            , (androidx.constraintlayout.widget.Guideline) views[9]
            , (android.widget.RelativeLayout) views[0]
            );
        // Clearing each tag drops the binding marker mapBindings used to find the view, so later
        // getTag calls on these views return null.
        this.changepassEdittextOldpass.setTag(null);
        this.changepassEdittextPassword.setTag(null);
        this.changepassEdittextPasswordVeri.setTag(null);
        this.changepassImageCriteria1.setTag(null);
        this.changepassImageCriteria2.setTag(null);
        this.changepassImageCriteria3.setTag(null);
        this.changepassImageCriteria4.setTag(null);
        this.changepassImageCriteria5.setTag(null);
        this.changepassTextHintNew.setTag(null);
        this.changepassTextStrength.setTag(null);
        this.changepassViewStrength.setTag(null);
        this.changepassViewStrengthFill.setTag(null);
        this.mboundView0.setTag(null);
        this.otherErrorText = (android.widget.TextView) views[1];
        this.otherErrorText.setTag(null);
        this.mboundView1 = (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) views[16];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.TextView) views[2];
        this.mboundView8.setTag(null);
        this.mboundView2 = (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) views[5];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) views[7];
        this.mboundView7.setTag(null);
        // Associates this binding with root so the runtime can find the binding from the view.
        setRootTag(root);
        // Schedules the first bind, which sets every view's initial value and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x1000000, the bit every mask in executeBindings includes, so
     * the next pass rebinds every view and re-attaches the watchers; this also narrows the
     * all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings; this binding has no child bindings
     * to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is the model registered in setViewModel; changes from any other slot are
     * reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into the dirty bits of the views that depend on it and returns
     * true so the runtime schedules a rebind; ids not listed return false and change nothing. Id 0
     * is data binding's all-properties id and maps to 0x1, which every view mask contains.
     */
    private boolean onChangeViewModel(ChangePasswordViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    // Bits 0x2 and 0x4 feed only the otherError check, which sets the visibility
                    // of otherErrorText and mboundView8.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 958) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    // 0x30 covers two outputs at once: 0x10 sets error-enabled on
                    // changepassTextHintNew and 0x20 sets its error text.
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    // 0x40 rewrites the text of changepassEdittextPassword, and 0x400000
                    // re-evaluates isValid for the check drawable on changepassEdittextOldpass.
                    mDirtyFlags |= 0x400040L;
            }
            return true;
        }
        else if (fieldId == 562) {
            synchronized(this) {
                    // 0x80 and 0x100 together refresh error-enabled and the error text on
                    // mboundView2.
                    mDirtyFlags |= 0x180L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 561) {
            synchronized(this) {
                    // 0x4ff600 refreshes the widest set: all five criteria images, the strength
                    // label, fill and colour, the text of changepassEdittextPasswordVeri with the
                    // strength view's visibility, and both check drawables.
                    mDirtyFlags |= 0x4ff600L;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 635) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 636) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1016) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 386) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    // 0x100000 and 0x200000 refresh error-enabled and the error text on
                    // mboundView1.
                    mDirtyFlags |= 0x300000L;
            }
            return true;
        }
        else if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    // 0xc00000 re-applies both the text (0x800000) and the check drawable
                    // (0x400000) of changepassEdittextOldpass.
                    mDirtyFlags |= 0xc00000L;
            }
            return true;
        }
        return false;
    }


    /**
     * Only variable id 1023 is taken, as the view model; any other id returns false so the caller
     * knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observation of field 0 to the new model before it is stored.
     * Bit 0x1 then refreshes every bound value but not the watchers, which need no refresh because
     * their callbacks read mViewModel at edit time. notifyPropertyChanged(1023) tells observers of
     * this binding that its variable changed.
     */
    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh
     * bits and causes another pass instead of being lost. The model is read once into a local;
     * each value is computed only when its mask is dirty, and each view is written only under that
     * same mask, so views whose inputs did not change keep their state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.mViewModel;
        boolean otherError;
        java.lang.String newPasswordError;
        int strengthColor;
        boolean criteriaVisible;
        boolean newPasswordHasError;
        java.lang.String verifyPasswordError;
        java.lang.String currentPasswordError;
        java.lang.String strengthDescription;
        boolean currentPasswordHasError;
        java.lang.String strengthText;
        java.lang.String oldPassword;
        boolean upperNotMet;
        Drawable verifyPasswordIndicator;
        boolean verifyPasswordHasError;
        boolean lengthNotMet;
        Drawable oldPasswordIndicator;
        boolean symbolNotMet;
        java.lang.String newPassword;
        boolean verifyPasswordNotEmpty;
        java.lang.String verifyPassword;
        boolean digitNotMet;
        float strengthPercent;
        ViewModelClickListener clickListener;
        java.lang.String passwordHint;
        boolean lowerNotMet;

        // 0x1ffffff spans the 25 bits from 0x1 to 0x1000000; when none is set, the else branch
        // gives every value null, false or 0.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Mask 0x1000041 fires on a full rebind (0x1000000), a new model (0x1) or property id
            // 218 (0x40); the value from getCurrentPassword is what the setText below puts into
            // changepassEdittextPassword.
            newPassword = (dirtyFlags & 0x1000041L) != 0 && viewModel != null ? viewModel.getCurrentPassword() : null;
            // With no model these criteria flags come out as !false, so true; the same holds for
            // the length, upper, lower and symbol flags below.
            digitNotMet = (dirtyFlags & 0x1040001L) != 0 ? !(viewModel != null ? viewModel.hasDigit() : false) : false;
            if ((dirtyFlags & 0x1000101L) != 0 && viewModel != null) {
                newPasswordError = viewModel.getNewPasswordErrorText();
            } else {
                newPasswordError = null;
            }
            if ((dirtyFlags & 0x1001001L) != 0 && viewModel != null) {
                strengthColor = viewModel.getStrengthColor();
            } else {
                strengthColor = 0;
            }
            if ((dirtyFlags & 0x1000801L) != 0 && viewModel != null) {
                criteriaVisible = viewModel.getCriteriaVisible();
            } else {
                criteriaVisible = false;
            }
            if ((dirtyFlags & 0x1000081L) != 0 && viewModel != null) {
                newPasswordHasError = viewModel.hasNewPasswordError();
            } else {
                newPasswordHasError = false;
            }
            // otherError depends on bits 0x1, 0x2 (id 71) and 0x4 (id 559). A true isAnonChange
            // sets 0x4000000 in the local flags, which is what later allows isNetworkError to be
            // read; a false one sets 0x2000000 instead.
            long otherErrorDirty = dirtyFlags & 0x1000007L;
            if (otherErrorDirty != 0) {
                if (viewModel != null) {
                    otherError = viewModel.isAnonChange();
                } else {
                    otherError = false;
                }
                if (otherErrorDirty != 0) {
                    if (otherError) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                otherError = false;
            }
            lengthNotMet = (dirtyFlags & 0x1008001L) != 0 ? !(viewModel != null ? viewModel.isLengthValid() : false) : false;
            // With no model the score counts as 0, so the fill guideline sits at 0.2, not 0; a
            // score of 2 gives (2 + 1) / 5 = 0.6.
            if ((dirtyFlags & 0x1002001L) != 0) {
                // strength level 0..4 mapped to 0.2..1.0
                strengthPercent = ((viewModel != null ? viewModel.getStrengthScore() : 0) + 1) / 5.0f;
            } else {
                strengthPercent = 0.0f;
            }
            // getConfirmPassword is written into changepassEdittextOldpass, the same field whose
            // watcher calls setConfirmPassword, so that text round-trips through the model.
            oldPassword = (dirtyFlags & 0x1800001L) != 0 && viewModel != null ? viewModel.getConfirmPassword() : null;
            if ((dirtyFlags & 0x1000001L) != 0 && viewModel != null) {
                // setValue swaps the shared listener's target and returns the listener, so the
                // view keeps one listener object whose target is the current model.
                clickListener = (((mOnClickListener == null) ? (mOnClickListener = new ViewModelClickListener()) : mOnClickListener).setValue(viewModel));
            } else {
                clickListener = null;
            }
            verifyPasswordHasError = (dirtyFlags & 0x1100001L) != 0 && viewModel != null ? viewModel.hasConfirmPasswordError() : false;
            upperNotMet = (dirtyFlags & 0x1010001L) != 0 ? !(viewModel != null ? viewModel.hasUppercase() : false) : false;
            // The small check drawable is shown at the end of changepassEdittextOldpass only while
            // isValid is true; a null drawable removes it. AppCompatResources loads it with the
            // field's context, so that context's theme applies.
            long oldPasswordIndicatorDirty = dirtyFlags & 0x1400001L;
            if (oldPasswordIndicatorDirty != 0) {
                boolean oldPasswordChecked;
                if (viewModel != null) {
                    oldPasswordChecked = viewModel.isValid();
                } else {
                    oldPasswordChecked = false;
                }
                if (oldPasswordIndicatorDirty != 0) {
                    dirtyFlags |= oldPasswordChecked ? 0x10000000L : 0x8000000L;
                }
                if (oldPasswordChecked) {
                    oldPasswordIndicator = androidx.appcompat.content.res.AppCompatResources.getDrawable(changepassEdittextOldpass.getContext(),
                            R.drawable.ic_action_check_small);
                } else {
                    oldPasswordIndicator = null;
                }
            } else {
                oldPasswordIndicator = null;
            }
            // Same pattern for changepassEdittextPasswordVeri, driven by isPolicyMet instead of
            // isValid.
            long verifyPasswordIndicatorDirty = dirtyFlags & 0x1000201L;
            if (verifyPasswordIndicatorDirty != 0) {
                boolean verifyPasswordChecked;
                if (viewModel != null) {
                    verifyPasswordChecked = viewModel.isPolicyMet();
                } else {
                    verifyPasswordChecked = false;
                }
                if (verifyPasswordIndicatorDirty != 0) {
                    dirtyFlags |= verifyPasswordChecked ? 0x40000000L : 0x20000000L;
                }
                if (verifyPasswordChecked) {
                    verifyPasswordIndicator = androidx.appcompat.content.res.AppCompatResources.getDrawable(changepassEdittextPasswordVeri.getContext(),
                            R.drawable.ic_action_check_small);
                } else {
                    verifyPasswordIndicator = null;
                }
            } else {
                verifyPasswordIndicator = null;
            }
            currentPasswordHasError = (dirtyFlags & 0x1000011L) != 0 && viewModel != null ? viewModel.hasCurrentPasswordError() : false;
            // The hint is the temporary-password string when isTemporaryPassword is true and the
            // current-password string otherwise, including when no model is bound.
            long temporaryDirty = dirtyFlags & 0x1000009L;
            if (temporaryDirty != 0) {
                boolean temporary;
                if (viewModel != null) {
                    temporary = viewModel.isTemporaryPassword();
                } else {
                    temporary = false;
                }
                if (temporaryDirty != 0) {
                    dirtyFlags |= temporary ? 0x100000000L : 0x80000000L;
                }
                passwordHint = changepassTextHintNew.getResources()
                        .getString(temporary ? R.string.change_password_temporary_hint
                        : R.string.change_password_current_hint);
            } else {
                passwordHint = null;
            }
            // The label is shown as text and also passed into the passwordStrength format string
            // to build the content description, so accessibility services read the formatted
            // sentence.
            if ((dirtyFlags & 0x1004001L) != 0) {
                if (viewModel != null) {
                    strengthText = viewModel.getStrengthLabel();
                } else {
                    strengthText = null;
                }
                strengthDescription = changepassTextStrength.getResources().getString(R.string.passwordStrength, strengthText);
            } else {
                strengthDescription = null;
                strengthText = null;
            }
            if ((dirtyFlags & 0x1000401L) != 0) {
                if (viewModel != null) {
                    verifyPassword = viewModel.getNewPassword();
                } else {
                    verifyPassword = null;
                }
                // Null and empty text both give false; any non-empty value from getNewPassword is
                // passed as true to setViewVisible for the strength view.
                verifyPasswordNotEmpty = (verifyPassword != null ? verifyPassword.length() : 0) > 0;
            } else {
                verifyPassword = null;
                verifyPasswordNotEmpty = false;
            }
            if ((dirtyFlags & 0x1200001L) != 0 && viewModel != null) {
                verifyPasswordError = viewModel.getConfirmPasswordErrorText();
            } else {
                verifyPasswordError = null;
            }
            lowerNotMet = (dirtyFlags & 0x1020001L) != 0 ? !(viewModel != null ? viewModel.hasLowercase() : false) : false;
            symbolNotMet = (dirtyFlags & 0x1080001L) != 0 ? !(viewModel != null ? viewModel.hasSymbol() : false) : false;
            if ((dirtyFlags & 0x1000021L) != 0 && viewModel != null) {
                currentPasswordError = viewModel.getCurrentPasswordErrorText();
            } else {
                currentPasswordError = null;
            }
        } else {
            upperNotMet = false;
            digitNotMet = false;
            verifyPassword = null;
            verifyPasswordNotEmpty = false;
            newPassword = null;
            symbolNotMet = false;
            oldPasswordIndicator = null;
            verifyPasswordIndicator = null;
            lowerNotMet = false;
            passwordHint = null;
            lengthNotMet = false;
            oldPassword = null;
            clickListener = null;
            verifyPasswordHasError = false;
            strengthPercent = 0.0f;
            strengthText = null;
            strengthDescription = null;
            currentPasswordHasError = false;
            otherError = false;
            newPasswordError = null;
            strengthColor = 0;
            criteriaVisible = false;
            newPasswordHasError = false;
            verifyPasswordError = null;
            currentPasswordError = null;
        }
        // Read only if the local flags received 0x4000000 above, meaning isAnonChange was true in
        // this pass. So the two error views are visible only when both isAnonChange and
        // isNetworkError hold.
        boolean otherErrorShown = (dirtyFlags & 0x4000000L) != 0 && viewModel != null ? viewModel.isNetworkError() : false;
        long otherErrorFlags = dirtyFlags & 0x1000007L;
        boolean otherErrorVisible = otherErrorFlags != 0 ? (otherError ? otherErrorShown : false) : false;
        if ((dirtyFlags & 0x1400001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.changepassEdittextOldpass, oldPasswordIndicator);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // androidx's setText adapter skips the write when the text is unchanged, so echoing a
            // value the watcher just pushed leaves the field as the user typed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changepassEdittextOldpass, oldPassword);
        }
        // Watchers are attached only on a full rebind (the first bind or invalidateAll); a model
        // swap alone does not re-attach them.
        if ((dirtyFlags & 0x1000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.changepassEdittextOldpass, null, null, null, mCurrentPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.changepassEdittextPassword, null, null, null, mNewPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.changepassEdittextPasswordVeri, null, null, null, mConfirmPasswordCallback);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changepassEdittextPassword, newPassword);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.changepassEdittextPasswordVeri, verifyPasswordIndicator);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changepassEdittextPasswordVeri, verifyPassword);
            analytics.ViewBindings.setViewVisible(this.changepassViewStrength, verifyPasswordNotEmpty);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {
            // Each criteria image follows one check: 1 length, 2 lowercase, 3 digit, 4 symbol, 5
            // uppercase; the flag passed is true while that check fails.
            analytics.ViewBindings.setViewInvisible(this.changepassImageCriteria1, lengthNotMet);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {
            analytics.ViewBindings.setViewInvisible(this.changepassImageCriteria2, lowerNotMet);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {
            analytics.ViewBindings.setViewInvisible(this.changepassImageCriteria3, digitNotMet);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {
            analytics.ViewBindings.setViewInvisible(this.changepassImageCriteria4, symbolNotMet);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {
            analytics.ViewBindings.setViewInvisible(this.changepassImageCriteria5, upperNotMet);
        }
        if ((dirtyFlags & 0x1000009L) != 0) {
            this.changepassTextHintNew.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x1000011L) != 0) {
            this.changepassTextHintNew.setErrorEnabled(currentPasswordHasError);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {
            analytics.InputWrapperErrors.setTextError(this.changepassTextHintNew, currentPasswordError);
        }
        if ((dirtyFlags & 0x1004001L) != 0) {
            // setContentDescription needs platform level 4, so builds below it skip only the
            // description and still set the text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.changepassTextStrength.setContentDescription(strengthDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changepassTextStrength, strengthText);
        }
        if ((dirtyFlags & 0x1001001L) != 0) {
            analytics.ViewBindings.setBackgroundRes(this.changepassViewStrength, strengthColor);
        }
        if ((dirtyFlags & 0x1002001L) != 0) {
            analytics.ViewBindings.setGuidelinePercent(this.changepassViewStrengthFill, strengthPercent);
        }
        // otherErrorText and mboundView8 share one visibility, recomputed whenever bit 0x1, 0x2 or
        // 0x4 was dirty.
        if (otherErrorFlags != 0) {
            analytics.ViewBindings.setViewVisible(this.otherErrorText, otherErrorVisible);
            analytics.ViewBindings.setViewVisible(this.mboundView8, otherErrorVisible);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            this.mboundView1.setErrorEnabled(verifyPasswordHasError);
        }
        if ((dirtyFlags & 0x1200001L) != 0) {
            analytics.InputWrapperErrors.setTextError(this.mboundView1, verifyPasswordError);
        }
        // With no model, clickListener is null, which removes any listener from mboundView8.
        if ((dirtyFlags & 0x1000001L) != 0) {
            this.mboundView8.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1000081L) != 0) {
            this.mboundView2.setErrorEnabled(newPasswordHasError);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            analytics.InputWrapperErrors.setTextError(this.mboundView2, newPasswordError);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mboundView7, criteriaVisible);
        }
    }
    /**
     * Holds the current model and forwards a click on the bound view, with that view, to the
     * model's onSubmit.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        @Nullable
        private ChangePasswordViewModel value;
        /**
         * Returns null for a null model so the caller sets no listener; otherwise it returns this,
         * so the call can be used inline.
         */
        public ViewModelClickListener setValue(@Nullable ChangePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0); 
        }
    }
    // pending-change bits, all set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
