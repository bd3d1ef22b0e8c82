/*
 * Binds an identity-verification form to an IdentityVerificationViewModel in both directions.
 * Model values fill the driver-license and ssnNo inputs, the error flags and texts, two hints and
 * two labels, while two inverse listeners copy user edits in those inputs back into the model.
 * Model property changes set bits in mDirtyFlags through onChangeViewModel; executeBindings
 * snapshots and clears the mask, reads only the affected model values, then writes only the
 * affected views. Bit 0x1 (model replaced) and bit 0x800 (invalidateAll) belong to every view
 * mask, and 0x800 alone also attaches the text watchers. The pending text and the birth date each
 * choose between a model value and a fallback string resource, depending on whether the value is
 * null.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.InputWrapperErrors;
import app.moving.IdentityVerificationViewModel;
import app.moving.MoveServiceViewModel;
import com.ifactorconsulting.acelectric.R;

public class MovingIdentityBinding extends MoveIdVerificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to slots 8 to 12 of the array built by
     * mapBindings, so those views can be handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moving_identity_description1, 8);
        sViewsWithIds.put(R.id.moving_identity_description2, 9);
        sViewsWithIds.put(R.id.moving_identity_drivers_license_wrapper, 10);
        sViewsWithIds.put(R.id.iv_info, 11);
        sViewsWithIds.put(R.id.space, 12);
    }
    
    // views
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener identityWatcher = new InverseBindingListener() {
        // Runs when idNumberInput's text changes and writes the text to setDriverLicense; with no
        // model bound, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of Model.driverLicense2
            java.lang.String driverLicense = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idNumberInput);
            boolean Model2 = false;
            IdentityVerificationViewModel Model1 = MovingIdentityBinding.this.viewModel;
            Model2 = (Model1 != null);
            if (Model2) {

                Model1.setDriverLicense(((java.lang.String) (driverLicense)));
            }
        }
    };
    private InverseBindingListener dateWatcher = new InverseBindingListener() {
        // Copies confirmIdInput's text into the model through setSsnNo; with a null model, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.ssnNo2
            java.lang.String viewModelSsnNo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmIdInput);
            boolean viewModelJavaLangObjectNull = false;
            IdentityVerificationViewModel viewModel = MovingIdentityBinding.this.viewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSsnNo(((java.lang.String) (viewModelSsnNo)));
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x800. Bits 0x1
     * through 0x400 are model properties, 0x800 is full invalidation, and higher bits are only
     * added inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    // Constructor
    public MovingIdentityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    // Constructor
    private MovingIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 hold views with binding expressions, and slots 8 to 12 come from
        // sViewsWithIds. Slot 0, the root ConstraintLayout, is kept by this class.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) bindings[10]
            , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[4]
            , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[6]
            , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) bindings[1]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.idNumberInput.setTag(null);
        this.confirmIdInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.idTextInput.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each known property id sets one bit. For example, id 238 sets 0x80, which both birth-date
     * masks 0x881 and 0xc81 test, while 351 sets 0x400, tested only by 0xc81, so it refreshes the
     * title label but not the cancel hint. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(IdentityVerificationViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1018) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 922) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 923) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1019) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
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
        // 0x800 is contained in every view mask read in executeBindings, and it is the only bit
        // that attaches the text watchers, so setting it alone redraws everything.
        synchronized (this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object Model, int fieldId) {
        // Only local field 0, the registered view model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IdentityVerificationViewModel) Model, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for ids 38 and 1023 and false for any other id.
        if (38 == variableId) {
            setCallback((MoveServiceViewModel) variable);
        }
        else if (1023 == variableId) {
            setViewModel((IdentityVerificationViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(IdentityVerificationViewModel Model) {
        // Moves property observation to the new model, then marks bit 0x1 so every expression is
        // re-read on the scheduled rebind.
        updateRegistration(0, Model);
        // Model
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }
    public void setCallback(MoveServiceViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock lets a change made during binding schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityVerificationViewModel Model = this.viewModel;
        int pendingTextNull = 0;
        java.lang.String pendingText;
        java.lang.String submitHint;
        java.lang.String cancelHint;
        java.lang.String viewModelSsnNo2;
        boolean ssnErrorEnabled;
        java.lang.String viewModelAgeErrorText2;
        boolean ageErrorEnabled;
        java.lang.String driverLicense2;
        java.lang.String viewModelSsnErrorText2;
        int birthDateNull;

        // All model reads are skipped unless a property bit or the invalidation bit is set.
        if ((dirtyFlags & 0xffdL) != 0) {
            // The pending text (bit 0x40, id 289) decides the submit button hint: null text gives
            // the R.string.empty hint, and any other value gives the employment-status string.
            long pendingFlags = dirtyFlags & 0x841L;
            int pendingTextNull1;
            if (pendingFlags != 0) {
                if (Model != null) {
                    pendingText = Model.getPendingText();
                } else {
                    pendingText = null;
                }
                if (pendingText == null) {
                    pendingTextNull1 = 1;
                } else {
                    pendingTextNull1 = 0;
                }
                if (pendingFlags != 0) {
                    long withText;
                    long withHint;
                    // Records which branch was taken as extra bits: 0x2000 and 0x8000 for null
                    // text, 0x1000 and 0x4000 otherwise. These lie outside every mask tested
                    // later, so they trigger no other view.
                    if (pendingTextNull1 != 0) {
                        withText = dirtyFlags | 0x2000L;
                        withHint = 0x8000L;
                    } else {
                        withText = dirtyFlags | 0x1000L;
                        withHint = 0x4000L;
                    }
                    dirtyFlags = withText | withHint;
                }
                Resources resources = submitButton.getResources();
                submitHint = pendingTextNull1 != 0 ? resources.getString(R.string.empty)
                        : resources.getString(R.string.moving_move_identity_employment_status);
            } else {
                pendingText = null;
                pendingTextNull1 = 0;
                submitHint = null;
            }
            if ((dirtyFlags & 0x811L) != 0 && Model != null) {
                viewModelSsnNo2 = Model.getSsnNo();
            } else {
                viewModelSsnNo2 = null;
            }
            if ((dirtyFlags & 0x901L) != 0) {
                // A null model counts as not adult, so the age error becomes enabled.
                ageErrorEnabled = !(Model != null ? Model.isAdult() : false);
            } else {
                ageErrorEnabled = false;
            }
            if ((dirtyFlags & 0xa01L) != 0 && Model != null) {
                viewModelAgeErrorText2 = Model.getAgeErrorText();
            } else {
                viewModelAgeErrorText2 = null;
            }
            if ((dirtyFlags & 0x805L) != 0) {
                // A null model enables the ssn error.
                ssnErrorEnabled = Model != null ? Model.isSsnInvalid() : true;
            } else {
                ssnErrorEnabled = false;
            }
            if ((dirtyFlags & 0x821L) != 0 && Model != null) {
                driverLicense2 = Model.getDriverLicense();
            } else {
                driverLicense2 = null;
            }
            if ((dirtyFlags & 0x809L) != 0 && Model != null) {
                viewModelSsnErrorText2 = Model.getSsnErrorText();
            } else {
                viewModelSsnErrorText2 = null;
            }
            // Birth-date handling uses bits 0x80 and 0x400 (ids 238 and 351). Only the cancel hint
            // depends on the narrower 0x881, while the title label uses 0xc81.
            if ((dirtyFlags & 0xc81L) != 0) {
                int birthDateMissing = 0;
                if ((Model != null ? Model.getBirthDate() : null) == null) {
                    birthDateMissing = 1;
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    dirtyFlags |= birthDateMissing != 0 ? 0x20000L : 0x10000L;
                }
                // Bit 0x40000 is set only when a birth date exists, and it is what allows
                // formattedBirthDate to be read below; 0x80000 marks the missing case.
                if ((dirtyFlags & 0xc81L) != 0) {
                    if (birthDateMissing != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    cancelHint = birthDateMissing != 0 ? cancelButton.getResources().getString(R.string.empty)
                            : cancelButton.getResources().getString(R.string.moving_move_identity_date_birth);
                } else {
                    cancelHint = null;
                }
                // Carries both null indicators out of this block for the fallback choices made
                // after it.
                birthDateNull = birthDateMissing;
                pendingTextNull = pendingTextNull1;
            } else {
                pendingTextNull = pendingTextNull1;
                birthDateNull = 0;
                cancelHint = null;
            }
        } else {
            pendingText = null;
            birthDateNull = 0;
            submitHint = null;
            cancelHint = null;
            ageErrorEnabled = false;
            ssnErrorEnabled = false;
            viewModelSsnNo2 = null;
            viewModelAgeErrorText2 = null;
            driverLicense2 = null;
            viewModelSsnErrorText2 = null;
        }
        // Recomputed after the branch bits were added, but those bits lie outside 0x841, so the
        // value is unchanged. With null pending text, the submit button gets the R.string.empty
        // hint and the message label shows the employment-status string instead.
        long pendingFlags = dirtyFlags & 0x841L;
        if (pendingFlags != 0) {
            if (pendingTextNull != 0) {
                pendingText = messageText.getResources().getString(R.string.moving_move_identity_employment_status);
            }
        } else {
            pendingText = null;
        }
        // Read only when bit 0x40000 says a birth date exists; a missing date instead puts the
        // date-of-birth prompt string on the title label.
        java.lang.String formattedBirthDate = (dirtyFlags & 0x40000L) != 0 && Model != null ? Model.getFormattedBirthDate() : null;
        long birthDateFlags = dirtyFlags & 0xc81L;
        if (birthDateFlags != 0) {
            if (birthDateNull != 0) {
                formattedBirthDate = titleText.getResources().getString(R.string.moving_move_identity_date_birth);
            }
        } else {
            formattedBirthDate = null;
        }
            // Model-to-view writes follow, each guarded by the same mask that was used to read its
            // value.
            if ((dirtyFlags & 0x821L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idNumberInput, driverLicense2);
        }
        // Watchers are attached only when bit 0x800 is set, as by the constructor's invalidateAll,
        // never on ordinary property changes.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idNumberInput, null, null, null, identityWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmIdInput, null, null, null, dateWatcher);
        }
            if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmIdInput, viewModelSsnNo2);
        }
            if (pendingFlags != 0) {
            this.submitButton.setHint(submitHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, pendingText);
        }
            // The cancel button wrapper carries the birth-date hint together with the age error
            // flag and text.
            if ((dirtyFlags & 0x881L) != 0) {
            this.cancelButton.setHint(cancelHint);
        }
            if ((dirtyFlags & 0x901L) != 0) {
            this.cancelButton.setErrorEnabled(ageErrorEnabled);
        }
            if ((dirtyFlags & 0xa01L) != 0) {
            InputWrapperErrors.setButtonError(this.cancelButton, viewModelAgeErrorText2);
        }
            // The text-input wrapper shows the ssn error flag and text.
            if ((dirtyFlags & 0x805L) != 0) {
            this.idTextInput.setErrorEnabled(ssnErrorEnabled);
        }
            if ((dirtyFlags & 0x809L) != 0) {
            InputWrapperErrors.setTextError(this.idTextInput, viewModelSsnErrorText2);
        }
            if (birthDateFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, formattedBirthDate);
        }
    }
}
