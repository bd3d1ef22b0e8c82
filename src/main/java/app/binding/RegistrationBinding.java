/*
 * Binds a form layout to a PaymentReviewModel in both directions. Model properties drive text,
 * visibility, check state, input errors, an icon, a caret drawable and a content description. Five
 * inverse listeners push checkbox and text edits back into the model. The constructor fills a
 * 31-slot bindings array, hands six views to the superclass, keeps the rest in its own fields, and
 * then calls invalidateAll to set the full-rebind bit. setViewModel and onFieldChange record
 * changes as bits in mDirtyFlags, one bit per model property. executeBindings then reads only the
 * properties whose masks match and writes only the views those masks cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.InputWrapperErrors;
import app.payment.PaymentReviewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public class RegistrationBinding extends PaymentReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 30 is the only view located by id; every view in slots 0 to 29 has its tag cleared
        // in the constructor instead.
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.terms_and_conditions_text, 30);
    }

    private final TextView titleText;
    private final LinearLayout secondRow;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    private final LinearLayout fourthRow;
    private final TextView secondRowValue;
    private final TextView thirdRowValue;
    private final TextView fourthRowValue;
    private final LinearLayout fifthRow;
    private final TextView subtitleText;
    /**
     * dividerView and optionsRow both follow the expanded flag, dividerView through setViewHidden
     * and optionsRow through setViewVisible.
     */
    private final View dividerView;
    private final LinearLayout optionsRow;
    /**
     * These wrappers show the email and password errors. The text itself is bound on amountInput
     * and noteInput, which live in the superclass.
     */
    private final DraratixTextInputWrapper emailInputWrapper;
    private final DraratixTextInputWrapper passwordInputWrapper;
    /**
     * Check state is two-way: executeBindings sets it from the model, and the inverse listeners
     * below write user changes back.
     */
    private final AppCompatCheckBox topCheckBox;
    private final AppCompatCheckBox middleCheckBox;
    private final AppCompatCheckBox bottomCheckBox;
    private final TextView termsText;
    private final TextView sectionLabel;
    private final TextView helpLabel;
    private final TextView footerLabel;
    private final TextView noteLabel;
    private final LinearLayout notesRow;
    private final LinearLayout rootLayout;

    /**
     * Bits 0x1 to 0x4000000 flag model changes: 0x1 for a new model or field id 0, and one bit per
     * other field id. 0x8000000 is the full-rebind bit. The starting value -1 keeps
     * hasPendingBindings true until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Copies the top checkbox's checked state into the model. The viewModel field is read once
     * into a local so the null check and the call see the same model; with no model bound, the
     * edit is not stored.
     */
    private InverseBindingListener topCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = topCheckBox.isChecked();
            PaymentReviewModel localViewModel = viewModel;
            boolean localViewModelNotNull = localViewModel != null;
            if (localViewModelNotNull) {
                localViewModel.setTopChecked(callbackArg_0);
            }
        }
    };

    /**
     * Same pattern for the middle checkbox, stored through setMiddleChecked; executeBindings
     * writes the value back under bit 0x2000000.
     */
    private InverseBindingListener middleCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = middleCheckBox.isChecked();
            PaymentReviewModel localViewModel = viewModel;
            boolean localViewModelNotNull = localViewModel != null;
            if (localViewModelNotNull) {
                localViewModel.setMiddleChecked(callbackArg_0);
            }
        }
    };

    /**
     * Same pattern for the bottom checkbox, stored through setBottomChecked.
     */
    private InverseBindingListener bottomCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = bottomCheckBox.isChecked();
            PaymentReviewModel localViewModel = viewModel;
            boolean localViewModelNotNull = localViewModel != null;
            if (localViewModelNotNull) {
                localViewModel.setBottomChecked(callbackArg_0);
            }
        }
    };

    /**
     * Reads amountInput's text and stores it with setSecondaryEmail; executeBindings writes that
     * property back into amountInput when bit 0x200000 (field id 738) is set.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            PaymentReviewModel localViewModel = viewModel;
            boolean localViewModelNotNull = localViewModel != null;
            if (localViewModelNotNull) {
                localViewModel.setSecondaryEmail(callbackArg_0);
            }
        }
    };

    /**
     * Reads noteInput's text and stores it with setSecondaryNumber; the value returns to noteInput
     * when bit 0x800000 (field id 742) is set.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
            PaymentReviewModel localViewModel = viewModel;
            boolean localViewModelNotNull = localViewModel != null;
            if (localViewModelNotNull) {
                localViewModel.setSecondaryNumber(callbackArg_0);
            }
        }
    };

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // 31 covers slots 0 to 30; the six slots passed to the superclass are not kept in this
        // class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[19],
                (ImageView) bindings[4],
                (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[25],
                (RelativeLayout) bindings[3],
                (TextView) bindings[30]);
        // Each captured view has its tag cleared once it is held in a field, for both inherited
        // and local views.
        this.label.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.fourthRow = (LinearLayout) bindings[10];
        this.fourthRow.setTag(null);
        this.firstLabel = (TextView) bindings[11];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[12];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[13];
        this.thirdLabel.setTag(null);
        this.secondRow = (LinearLayout) bindings[14];
        this.secondRow.setTag(null);
        this.secondRowValue = (TextView) bindings[15];
        this.secondRowValue.setTag(null);
        this.thirdRowValue = (TextView) bindings[16];
        this.thirdRowValue.setTag(null);
        this.fourthRowValue = (TextView) bindings[17];
        this.fourthRowValue.setTag(null);
        this.fifthRow = (LinearLayout) bindings[18];
        this.fifthRow.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.dividerView = (View) bindings[20];
        this.dividerView.setTag(null);
        this.optionsRow = (LinearLayout) bindings[21];
        this.optionsRow.setTag(null);
        this.emailInputWrapper = (DraratixTextInputWrapper) bindings[22];
        this.emailInputWrapper.setTag(null);
        this.passwordInputWrapper = (DraratixTextInputWrapper) bindings[24];
        this.passwordInputWrapper.setTag(null);
        this.topCheckBox = (AppCompatCheckBox) bindings[26];
        this.topCheckBox.setTag(null);
        this.middleCheckBox = (AppCompatCheckBox) bindings[27];
        this.middleCheckBox.setTag(null);
        this.bottomCheckBox = (AppCompatCheckBox) bindings[28];
        this.bottomCheckBox.setTag(null);
        this.termsText = (TextView) bindings[29];
        this.termsText.setTag(null);
        this.sectionLabel = (TextView) bindings[5];
        this.sectionLabel.setTag(null);
        this.helpLabel = (TextView) bindings[6];
        this.helpLabel.setTag(null);
        this.footerLabel = (TextView) bindings[7];
        this.footerLabel.setTag(null);
        this.noteLabel = (TextView) bindings[8];
        this.noteLabel.setTag(null);
        this.notesRow = (LinearLayout) bindings[9];
        this.notesRow.setTag(null);
        this.amountInput.setTag(null);
        this.noteInput.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the starting -1, means executeBindings still has work to
        // do.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 134217728 is 0x8000000, the full-rebind bit. Every mask in executeBindings includes
            // it, so the next pass writes every view and also attaches the two-way listeners.
            mDirtyFlags = 134217728L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field slot 0, the model registered in setViewModel, is observed; any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentReviewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed view-model property.
    private boolean onChangeViewModel(PaymentReviewModel object, int fieldId) {
        // Each recognised field id sets exactly one bit, from 0 to 0x1 up to 256 to 0x4000000. For
        // example, field id 463 sets 0x4, which matches mask 0x8000005 and refreshes only the
        // subtitleText and middleCheckBox visibility. An unknown id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 437) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 463) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 658) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 782) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 784) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 867) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 969) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 260) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 822) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 815) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 621) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 646) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 803) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 651) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 976) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 454) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 331) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 739) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 738) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 743) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 742) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 622) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; other ids return false and leave the model unchanged.
        if (1023 == variableId) {
            setViewModel((PaymentReviewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentReviewModel viewModel) {
        // Registration in slot 0 routes this model's notifications to onFieldChange. Bit 0x1 is in
        // every mask except the listener mask, so a new model refreshes every bound view but does
        // not reattach the listeners.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 1023 changed before the rebind is
        // requested.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so changes that arrive while views are
        // being written set new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // These defaults apply when the model is null or a property's mask does not match: text
        // null, booleans false, icon 0.
        boolean viewModelTopRowVisible = false;
        String viewModelSecondRowText = null;
        Drawable AndroidViewAdaptersCaretExpanded = null;
        String viewModelThirdLabelText = null;
        String viewModelThirdRowText = null;
        int viewModelIcon = 0;
        boolean viewModelHelpVisible = false;
        String viewModelPasswordError = null;
        boolean isPasswordErrorNotNull = false;
        String viewModelFooterText = null;
        boolean viewModelSecondRowVisible = false;
        boolean viewModelBottomChecked = false;
        String viewModelFourthRowText = null;
        String viewModelHelpText = null;
        String viewModelNoteInputText = null;
        String viewModelContentDescription = null;
        boolean viewModelFifthRowHidden = false;
        String viewModelTitle = null;
        String viewModelNoteText = null;
        boolean viewModelTopChecked = false;
        boolean viewModelMiddleChecked = false;
        String viewModelEmailError = null;
        boolean isEmailErrorNotNull = false;
        String viewModelMaskedLabel = null;
        boolean viewModelSubtitleVisible = false;
        String viewModelAmountText = null;
        boolean viewModelExpanded = false;
        String viewModelTermsText = null;
        boolean viewModelNotesVisible = false;
        boolean viewModelFourthRowVisible = false;

        PaymentReviewModel viewModel = this.viewModel;

        // 0xfffffff spans every bit from 0x1 to 0x8000000, so any recorded change enters this
        // block.
        if ((dirtyFlags & 0xfffffffL) != 0L) {

            // Each property is re-read when its own bit, bit 0x1 or the full-rebind bit is set.
            // For example, field id 186 sets 0x4000, which matches only 0x8004001, so only the
            // third label text is re-read.
            if ((dirtyFlags & 0x8001001L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x8000101L) != 0L) {
                if (viewModel != null) {
                    viewModelFooterText = viewModel.getFooterText();
                }
            }
            if ((dirtyFlags & 0x8800001L) != 0L) {
                if (viewModel != null) {
                    viewModelNoteInputText = viewModel.getSecondaryNumber();
                }
            }
            if ((dirtyFlags & 0x8400001L) != 0L) {
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                // This is evaluated outside the null check, so a null model or a null error gives
                // false, and the password error display is disabled below.
                isPasswordErrorNotNull = viewModelPasswordError != null;
            }
            if ((dirtyFlags & 0x8004001L) != 0L) {
                if (viewModel != null) {
                    viewModelThirdLabelText = viewModel.getThirdLabelText();
                }
            }
            if ((dirtyFlags & 0x8020001L) != 0L) {
                if (viewModel != null) {
                    viewModelFourthRowText = viewModel.getFourthRowText();
                }
            }
            if ((dirtyFlags & 0x8008001L) != 0L) {
                if (viewModel != null) {
                    viewModelSecondRowVisible = viewModel.isSecondRowVisible();
                }
            }
            if ((dirtyFlags & 0xa000001L) != 0L) {
                if (viewModel != null) {
                    viewModelMiddleChecked = viewModel.isMiddleChecked();
                }
            }
            if ((dirtyFlags & 0x8000009L) != 0L) {
                if (viewModel != null) {
                    viewModelContentDescription = viewModel.getContentDescription();
                }
            }
            if ((dirtyFlags & 0x8040001L) != 0L) {
                if (viewModel != null) {
                    viewModelFifthRowHidden = viewModel.isFifthRowHidden();
                }
            }
            if ((dirtyFlags & 0x8000001L) != 0L) {
                if (viewModel != null) {
                    viewModelBottomChecked = viewModel.isBottomChecked();
                }
            }
            if ((dirtyFlags & 0x8000011L) != 0L) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIconResource();
                }
            }
            if ((dirtyFlags & 0xc000001L) != 0L) {
                if (viewModel != null) {
                    viewModelTermsText = viewModel.getTermsText();
                }
            }
            if ((dirtyFlags & 0x8010001L) != 0L) {
                if (viewModel != null) {
                    viewModelThirdRowText = viewModel.getThirdRowText();
                }
            }
            if ((dirtyFlags & 0x8002001L) != 0L) {
                if (viewModel != null) {
                    viewModelSecondRowText = viewModel.getSecondRowText();
                }
            }
            if ((dirtyFlags & 0x8200001L) != 0L) {
                if (viewModel != null) {
                    viewModelAmountText = viewModel.getSecondaryEmail();
                }
            }
            if ((dirtyFlags & 0x8000081L) != 0L) {
                if (viewModel != null) {
                    viewModelHelpVisible = viewModel.isHelpVisible();
                }
            }
            if ((dirtyFlags & 0x8000021L) != 0L) {
                // Unlike the other reads, the format runs even with a null model, and
                // String.format then renders the argument as the text null. A masked label of 1234
                // becomes "**** 1234".
                viewModelMaskedLabel = String.format("**** %s", viewModel != null ? viewModel.getMaskedLabel() : null);
            }
            if ((dirtyFlags & 0x8100001L) != 0L) {
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
                isEmailErrorNotNull = viewModelEmailError != null;
            }
            if ((dirtyFlags & 0x8000005L) != 0L) {
                if (viewModel != null) {
                    viewModelSubtitleVisible = viewModel.isSubtitleVisible();
                }
            }
            if ((dirtyFlags & 0x8000401L) != 0L) {
                if (viewModel != null) {
                    viewModelNotesVisible = viewModel.isNotesVisible();
                }
            }
            if ((dirtyFlags & 0x8080001L) != 0L) {
                if (viewModel != null) {
                    // The model reports collapsed, so the value is negated; a collapsed section
                    // gives expanded false and selects the down caret.
                    viewModelExpanded = !viewModel.isRecipientSectionCollapsed();
                }
                if (viewModelExpanded) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
                // The drawable is loaded from the label's context each time this block runs: caret
                // up when expanded, caret down otherwise.
                AndroidViewAdaptersCaretExpanded = AppCompatResources.getDrawable(this.label.getContext(), viewModelExpanded ? com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up : com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
            }
            if ((dirtyFlags & 0x8000041L) != 0L) {
                if (viewModel != null) {
                    viewModelHelpText = viewModel.getHelpText();
                }
            }
            if ((dirtyFlags & 0x8000201L) != 0L) {
                if (viewModel != null) {
                    viewModelNoteText = viewModel.getNoteText();
                }
            }
            if ((dirtyFlags & 0x9000001L) != 0L) {
                if (viewModel != null) {
                    viewModelTopChecked = viewModel.isTopChecked();
                }
            }
            if ((dirtyFlags & 0x8000801L) != 0L) {
                if (viewModel != null) {
                    viewModelFourthRowVisible = viewModel.isFourthRowVisible();
                }
            }
            if ((dirtyFlags & 0x8000003L) != 0L) {
                if (viewModel != null) {
                    viewModelTopRowVisible = viewModel.isTopRowVisible();
                }
            }
        }

        // The caret, divider and options row share one mask because all three derive from the same
        // collapsed flag.
        if ((dirtyFlags & 0x8080001L) != 0)
        { TextViewBindingAdapter.setDrawableEnd(this.label, AndroidViewAdaptersCaretExpanded);
            analytics.ViewBindings.setViewHidden(this.dividerView, viewModelExpanded);
            analytics.ViewBindings.setViewVisible(this.optionsRow, viewModelExpanded); }
        if ((dirtyFlags & 0x8000011L) != 0)
        { analytics.InputViewUtils.setImageResourceValue(this.icon, viewModelIcon); }
        // One flag drives both the title text's visibility and the top checkbox's visibility.
        if ((dirtyFlags & 0x8000003L) != 0)
        { analytics.ViewBindings.setViewVisible(this.titleText, viewModelTopRowVisible);
            analytics.ViewBindings.setViewVisible(this.topCheckBox, viewModelTopRowVisible); }
        if ((dirtyFlags & 0x8000801L) != 0)
        { analytics.ViewBindings.setViewVisible(this.fourthRow, viewModelFourthRowVisible); }
        // The same title string is written to both firstLabel and secondRowValue.
        if ((dirtyFlags & 0x8001001L) != 0)
        { TextViewBindingAdapter.setText(this.firstLabel, viewModelTitle);
            TextViewBindingAdapter.setText(this.secondRowValue, viewModelTitle); }
        if ((dirtyFlags & 0x8002001L) != 0)
        { TextViewBindingAdapter.setText(this.secondLabel, viewModelSecondRowText); }
        if ((dirtyFlags & 0x8004001L) != 0)
        { TextViewBindingAdapter.setText(this.thirdLabel, viewModelThirdLabelText); }
        if ((dirtyFlags & 0x8008001L) != 0)
        { analytics.ViewBindings.setViewVisible(this.secondRow, viewModelSecondRowVisible); }
        if ((dirtyFlags & 0x8010001L) != 0)
        { TextViewBindingAdapter.setText(this.thirdRowValue, viewModelThirdRowText); }
        if ((dirtyFlags & 0x8020001L) != 0)
        { TextViewBindingAdapter.setText(this.fourthRowValue, viewModelFourthRowText); }
        if ((dirtyFlags & 0x8040001L) != 0)
        { analytics.ViewBindings.setViewHidden(this.fifthRow, viewModelFifthRowHidden); }
        if ((dirtyFlags & 0x8000005L) != 0)
        { analytics.ViewBindings.setViewVisible(this.subtitleText, viewModelSubtitleVisible);
            analytics.ViewBindings.setViewVisible(this.middleCheckBox, viewModelSubtitleVisible); } if ((dirtyFlags & 0x8100001L) != 0)
        { this.emailInputWrapper.setErrorEnabled(isEmailErrorNotNull);
            InputWrapperErrors.setTextError(this.emailInputWrapper, viewModelEmailError); }
        if ((dirtyFlags & 0x8400001L) != 0)
        { this.passwordInputWrapper.setErrorEnabled(isPasswordErrorNotNull);
            InputWrapperErrors.setTextError(this.passwordInputWrapper, viewModelPasswordError); }
        if ((dirtyFlags & 0x9000001L) != 0)
        { CompoundButtonBindingAdapter.setChecked(this.topCheckBox, viewModelTopChecked); }
        // The two-way listeners are attached only on the initial full rebind.
        if ((dirtyFlags & 0x8000000L) != 0)
        { CompoundButtonBindingAdapter.setListeners(this.topCheckBox, null, topCheckboxListener);
            CompoundButtonBindingAdapter.setListeners(this.middleCheckBox, null, middleCheckboxListener);
            CompoundButtonBindingAdapter.setListeners(this.bottomCheckBox, null, bottomCheckboxListener);
            // Only the inverse listener is supplied to each text watcher; the before-change,
            // on-change and after-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextListener); } if ((dirtyFlags & 0xa000001L) != 0)
        { CompoundButtonBindingAdapter.setChecked(this.middleCheckBox, viewModelMiddleChecked); }
        if ((dirtyFlags & 0x8000001L) != 0)
        { CompoundButtonBindingAdapter.setChecked(this.bottomCheckBox, viewModelBottomChecked); }
        if ((dirtyFlags & 0xc000001L) != 0)
        { TextViewBindingAdapter.setText(this.termsText, viewModelTermsText); }
        // sectionLabel shows the "**** " prefixed label computed above.
        if ((dirtyFlags & 0x8000021L) != 0)
        { TextViewBindingAdapter.setText(this.sectionLabel, viewModelMaskedLabel); }
        if ((dirtyFlags & 0x8000041L) != 0)
        { TextViewBindingAdapter.setText(this.helpLabel, viewModelHelpText); }
        // helpLabel takes its text and its visibility from two separate properties with separate
        // bits, 0x40 and 0x80.
        if ((dirtyFlags & 0x8000081L) != 0)
        { analytics.ViewBindings.setViewVisible(this.helpLabel, viewModelHelpVisible); }
        if ((dirtyFlags & 0x8000101L) != 0)
        { TextViewBindingAdapter.setText(this.footerLabel, viewModelFooterText); }
        if ((dirtyFlags & 0x8000201L) != 0)
        { TextViewBindingAdapter.setText(this.noteLabel, viewModelNoteText); }
        if ((dirtyFlags & 0x8000401L) != 0)
        { analytics.ViewBindings.setViewVisible(this.notesRow, viewModelNotesVisible); }
        if ((dirtyFlags & 0x8200001L) != 0)
        { TextViewBindingAdapter.setText(this.amountInput, viewModelAmountText); }
        if ((dirtyFlags & 0x8800001L) != 0)
        { TextViewBindingAdapter.setText(this.noteInput, viewModelNoteInputText); }
        // The content description read under bit 0x8 (field id 658) is applied only when
        // getBuildSdkInt reports at least 4; otherwise the value is dropped.
        if ((dirtyFlags & 0x8000009L) != 0)
        { if (getBuildSdkInt() >= 4) {
            this.container.setContentDescription(viewModelContentDescription);
        } }
    }
}
