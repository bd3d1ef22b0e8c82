/*
 * Binds an UnauthLookupViewModel to two text input wrappers and one editable field, with two-way
 * text on secondInput. The model is observed as local field 0. onChangePhoneViewModel turns each
 * recognized property id into one dirty bit, and executeBindings reads the matching getters and
 * updates error state, error text and input text. Edits typed into secondInput flow back to the
 * model through an inverse listener that is attached on the first full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import analytics.InputWrapperErrors;
import app.moving.MoveServiceViewModel;
import app.ui.unauth.UnauthLookupViewModel;

public class PhoneNumberBinding extends UnauthenticatedMoveIdentityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings fills the 9 slots only from the layout's binding
        // tags and the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moving_unauthenticated_identity_description1, 4);
        sViewsWithIds.put(R.id.moving_unauthenticated_identity_description2, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.moving_identity_ssn_description, 7);
        sViewsWithIds.put(R.id.space, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 model replaced, 0x4 SSN length check, 0x8 street number, 0x10 area code check,
     * 0x20 unit number, 0x40 SSN text, 0x80 full refresh. They are written only under
     * synchronized(this).
     */
    private long dirtyFlags;
    // Pushes text edited in secondInput back into viewModel.setAreaCode
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edited text is read from secondInput and passed to setSsnNumber, the same
            // property that getSsnNumber feeds back into this field. With no model the edit is
            // dropped.
            String areaCode = TextViewBindingAdapter.getTextString(secondInput);
            UnauthLookupViewModel viewModel = PhoneNumberBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setSsnNumber(areaCode);
            }
        }
    };
    public PhoneNumberBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PhoneNumberBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observed local field, the view model at slot 0.
        super(bindingComponent, view, 1
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[7]
                , (DraratixTextInputWrapper) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (DraratixTextInputWrapper) bindings[1]
                , (Space) bindings[8]
                );
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, replaces
        // it with the full-refresh bit.
        this.dirtyFlags = -1L;
        this.secondInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondInputWrapper.setTag(null);
        this.firstInputWrapper.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each recognized property id sets one bit that feeds exactly one getter. Unknown ids return
     * false, so no rebind is requested.
     */
    private boolean onChangePhoneViewModel(UnauthLookupViewModel phoneViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1017) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1018) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 923) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings and is the only bit that attaches
                // the text watcher, so the first pass after construction both fills the views and
                // wires the inverse listener.
                this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModel((UnauthLookupViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted, 38 for the action handler and 1023 for the view model;
        // any other id returns false.
        if (38 == variableId) {
            setActionHandler((MoveServiceViewModel) variable);
        }
        else if (1023 == variableId) {
            setViewModel((UnauthLookupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UnauthLookupViewModel viewModel) {
        // The observer moves to the new model under local field 0, and 0x1 is in every getter
        // mask, so all five getters are reread on the next pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }
    // No binding expression of this layout reads the action handler.
    public void setActionHandler(MoveServiceViewModel actionHandler) {
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets changes made during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelStreetNumber = null;
        String viewModelUnitNumber = null;
        String viewModelAreaCode = null;
        boolean viewModelAreaCodeValid = false;
        boolean viewModelSsnLengthValid = false;
        UnauthLookupViewModel viewModel = this.viewModel;

        // 0xfd covers every bit this class sets except 0x2. With no model, all strings stay null
        // and both negated checks become true.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        viewModelStreetNumber = viewModel.getStreetNumber();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        viewModelAreaCode = viewModel.getSsnNumber();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {


                    if (viewModel != null) {
                        viewModelAreaCodeValid = viewModel.isAreaCodeInvalid();
                    }

                    // The getter result is negated before use. Example: isAreaCodeInvalid()
                    // returning true passes false to secondInputWrapper.setErrorEnabled.
                    viewModelAreaCodeValid = !viewModelAreaCodeValid;
            }
            if ((dirtyFlags & 0x85L) != 0) {


                    if (viewModel != null) {
                        viewModelSsnLengthValid = viewModel.isSsnLengthInvalid();
                    }

                    viewModelSsnLengthValid = !viewModelSsnLengthValid;
            }
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (viewModel != null) {
                        viewModelUnitNumber = viewModel.getUnitNumber();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so echoing a typed value back from the model does not rewrite the field.
            TextViewBindingAdapter.setText(this.secondInput, viewModelAreaCode);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is attached only when 0x80 is set, which is the pass after
            // invalidateAll, and not on each model change.
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.secondInputWrapper.setErrorEnabled(viewModelAreaCodeValid);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The unit number string becomes secondInputWrapper's error text through
            // InputWrapperErrors.setTextError, and the street number does the same for
            // firstInputWrapper below.
            InputWrapperErrors.setTextError(this.secondInputWrapper, viewModelUnitNumber);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.firstInputWrapper.setErrorEnabled(viewModelSsnLengthValid);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            InputWrapperErrors.setTextError(this.firstInputWrapper, viewModelStreetNumber);
        }
    }
}
