/*
 * Binds a security-question input to a SecurityQuestionViewModel in both directions. Model
 * property callbacks and setViewModel set bits in mDirtyFlags. executeBindings clears them and
 * puts the masked username into the label, the security question into the wrapper hint, getAnswer
 * into the wrapper error and getQuestion into the edit text. The other way, textAttrChanged sends
 * typed text back through setQuestion. The text watcher is attached only on a pass after
 * invalidateAll, which the constructor calls, so the first pass installs it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.input.SecurityQuestionViewModel;
import analytics.InputWrapperErrors;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public class InputFieldBinding2 extends InputFieldBinding {

    /**
     * No included layouts and no id-only views: all four views are found by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final DraratixTextInputWrapper inputWrapper;

    // Writes text typed into the input field back to the view model's question
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text as a string and, if a model is set, stores it with setQuestion.
            // With no model, the typed text stays only in the view.
            String questionValue = TextViewBindingAdapter.getTextString(inputField);
            SecurityQuestionViewModel viewModel = InputFieldBinding2.this.mViewModel;
            if (viewModel != null) {
                viewModel.setQuestion(questionValue);
            }
        }
    };

    /**
     * Bit 0x1 is set when the model is replaced, and 0x2, 0x4 and 0x8 by the properties in
     * onInputChanged. 0x10 marks a full invalidation, and it alone also reinstalls the text
     * watcher.
     */
    private long mDirtyFlags = -1;

    public InputFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 3 is the edit text, passed to the base class; indices 0 to 2 are the root frame,
        // label and input wrapper kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding2(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model in slot 0 is observed.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[3]
        );
        // views
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.inputWrapper = (DraratixTextInputWrapper) bindings[2];
        this.inputWrapper.setTag(null);
        this.inputField.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every model mask and is the only bit that attaches the text watcher. A
            // full invalidation therefore refreshes all views and reinstalls the watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId0) {
        // Only slot 0 is registered; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onInputChanged((SecurityQuestionViewModel) object, localFieldId0);
        }
        return false;
    }

    private boolean onInputChanged(SecurityQuestionViewModel input, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 746 sets 0x2, which only mask 0x13 contains, so it updates the label and hint
            // together. 744 reaches the error through 0x15, and 745 the edit text through 0x19.
            case 746: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 744: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 745: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1023 is the only accepted variable id; any other id returns false.
        if (1023 == variableId) {
            setViewModel((SecurityQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecurityQuestionViewModel viewModel) {
        // Moves the property listener from the old model to this one, so later changes on the old
        // model no longer reach onInputChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local Setup
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes made during the pass set new bits and cause
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local Accessors for Fields
        SecurityQuestionViewModel viewModel = this.mViewModel;
        java.lang.String answerViewModel = null;
        java.lang.String questionViewModel = null;
        java.lang.String maskedUsernameViewModel = null;
        java.lang.String securityQuestionViewModel = null;

        // Check Dirty Flag
        if ((dirtyFlags & 0x1fL) != 0) {

            // Model Calculations
            if ((dirtyFlags & 0x15L) != 0) {
                // A null model gives null for all four strings, so the views receive null text,
                // hint and error.
                answerViewModel = ((viewModel != null) ? viewModel.getAnswer() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                questionViewModel = ((viewModel != null) ? viewModel.getQuestion() : null);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // Both values share bit 0x2 and mask 0x13, so one property change refreshes the
                // label and hint in the same pass.
                maskedUsernameViewModel = ((viewModel != null) ? viewModel.getMaskedUsername() : null);
                securityQuestionViewModel = ((viewModel != null) ? viewModel.getSecurityQuestion() : null);
            }
        }
        // Model Sets
        if ((0x13L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, maskedUsernameViewModel);
            // The masked account carries its security question: it labels the answer field.
            this.inputWrapper.setHint(securityQuestionViewModel);
        }
        if ((0x15L & dirtyFlags) != 0) {
            InputWrapperErrors.setTextError(this.inputWrapper, answerViewModel);
        }
        if ((0x19L & dirtyFlags) != 0) {
            // Typing fires textAttrChanged, which calls setQuestion. If the model then raises 745,
            // bit 0x8 runs this line with the text the field already holds, and
            // TextViewBindingAdapter.setText does not set text that is unchanged.
            TextViewBindingAdapter.setText(this.inputField, questionViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is supplied; the three per-event callbacks are null. The
            // 0x10 guard means the watcher is replaced only on a full invalidation, not on every
            // model change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textAttrChanged);
        }
    }
}
