/*
 * Keeps the security-questions screen's views in step with a SecurityQuestionViewModel in both
 * directions. When the view model reports a property change, onFieldChange turns the property id
 * into bits in dirtyFlags. executeBindings later takes and clears those bits under the object's
 * lock, rereads only the values whose masks they touch, and writes the matching views. Typing in
 * either answer field fires an inverse listener that copies the text back into the view model.
 * Until setViewModel is called, directly or through setVariable, every view gets null or false
 * defaults.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;


public class QuestionsBindingImpl extends RegistrationSecurityQuestionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two question-button ids fixed slots 9 and 10 in the array that mapBindings fills.
     * The other slots are found through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question1_button, 9);
        sViewsWithIds.put(R.id.question2_button, 10);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    /**
     * These views belong to this class alone; the base class holds the buttons and the two edit
     * texts. answerOneInput and answerTwoInput exist in both classes: the bare name means the
     * wrapper from slot 3 or 6, while super. picks the base's edit text from slot 4 or 7.
     */
    private final android.widget.LinearLayout questionsLayout;
    private final TextView headerText;
    private final DraratixTextInputWrapper answerOneInput;
    private final TextView questionTwoLabel;
    private final DraratixTextInputWrapper answerTwoInput;
    private final LottieAnimationView loadingView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener questionOneWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after the text in the base's first edit text changes. It reads that text as a
        // String and passes it to setAnswerOne. If no view model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.answerOne
            //         is viewModel.setAnswerOne((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(QuestionsBindingImpl.super.answerOneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.registration.SecurityQuestionViewModel viewModel = QuestionsBindingImpl.this.mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then reports a change that sets bit 0x20, executeBindings
                // writes the same text back. TextViewBindingAdapter.setText leaves the view alone
                // when the contents already match, so typing does not loop.
                viewModel.setAnswerOne(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener questionTwoWatcher = new androidx.databinding.InverseBindingListener() {
        // Does for the second answer what questionOneWatcher does for the first: it reads the
        // base's slot-7 edit text and forwards it to setAnswerTwo. Any write back to the field
        // comes through bit 0x200.
        @Override
        public void onChange() {
            // Inverse of viewModel.answerTwo
            //         is viewModel.setAnswerTwo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(QuestionsBindingImpl.super.answerTwoInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.registration.SecurityQuestionViewModel viewModel = QuestionsBindingImpl.this.mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {






                viewModel.setAnswerTwo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills an 11-slot array (indices 0 to 10) before the private
     * constructor casts each slot to its view type.
     */
    public QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, index 0, which setViewModel fills through
        // updateRegistration. Slots 9 and 10 go to the base as the question buttons, and slots 4
        // and 7 as the edit texts.
        super(bindingComponent, root, 1
            , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[9]
            , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.rootFrame.setTag(null);
        this.questionsLayout = (android.widget.LinearLayout) bindings[1];
        this.questionsLayout.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.answerOneInput = (DraratixTextInputWrapper) bindings[3];
        this.answerOneInput.setTag(null);
        this.questionTwoLabel = (TextView) bindings[5];
        this.questionTwoLabel.setTag(null);
        this.answerTwoInput = (DraratixTextInputWrapper) bindings[6];
        this.answerTwoInput.setTag(null);
        this.loadingView = (LottieAnimationView) bindings[8];
        this.loadingView.setTag(null);
        super.answerOneInput.setTag(null);
        super.answerTwoInput.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1000 set, so the first executeBindings runs every branch and attaches
        // both text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit is set. This includes the all-ones starting value until
        // the constructor's invalidateAll replaces it.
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
                // Assigns rather than ORs, so any queued bits are replaced. Nothing is lost,
                // because every mask in executeBindings includes 0x1000.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.registration.SecurityQuestionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to dirty bits and returns true, which makes the library schedule a
     * rebind. An unknown id returns false and binds nothing. Some ids set two bits: id 698 sets
     * 0x14, which matches the header-text mask 0x1005 (through 0x4) and the first answer's enabled
     * mask 0x1011 (through 0x10). It shares no bit with 0x1101, so the second answer is left
     * untouched.
     */
    private boolean onChangeViewModel(app.registration.SecurityQuestionViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Its bit 0x1 is in every mask in
        // executeBindings, so every value is reread.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 698) {
            synchronized(this) {
                dirtyFlags |= 0x14L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 699) {
            // Id 699 sets 0x140. Bit 0x40 refreshes the second question's label, and bit 0x100
            // refreshes the second answer's enabled state.
            synchronized(this) {
                dirtyFlags |= 0x140L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1023 == variableId) {
            setViewModel((app.registration.SecurityQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.registration.SecurityQuestionViewModel ViewModel) {
        // Registering first makes the new model's property changes reach onFieldChange and drops
        // the old model's listener. A null model just unregisters. Bit 0x1 then makes every branch
        // reread from the stored model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes reported during the pass land in
        // this.dirtyFlags for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelErrorAnswerOneHasErrors = false;
        boolean viewModelQuestionsDataWasEmpty = false;
        java.lang.String viewModelErrorAnswerOneErrors = null;
        java.lang.String viewModelAnswerTwo = null;
        boolean viewModelErrorAnswerTwoHasErrors = false;
        // Read once into a local. Every getter below is guarded against null, so without a view
        // model the strings stay null and the booleans false, which leaves both answers disabled
        // with their errors off.
        app.registration.SecurityQuestionViewModel viewModel = this.mViewModel;
        java.lang.String viewModelErrorAnswerTwoErrors = null;
        java.lang.String viewModelQuestionOneText = null;
        java.lang.String viewModelAnswerOne = null;
        java.lang.String viewModelQuestionTwoText = null;
        boolean viewModelShowProgress = false;
        boolean viewModelAnswerOneEnabled = false;

        // 0x1fff covers bits 0x1 through 0x1000. Each inner test pairs 0x1000 and 0x1 with one
        // property bit; for example, 0x1003 adds 0x2 for the loading state.
        if ((dirtyFlags & 0x1fffL) != 0) {

                if ((dirtyFlags & 0x1101L) != 0) {

                        if (viewModel != null) {
                            // viewModelQuestionsDataWasEmpty holds hasQuestionTwoIndex and only
                            // drives answerTwoInput.setEnabled.
                            viewModelQuestionsDataWasEmpty = viewModel.hasQuestionTwoIndex();
                        }
                }
                if ((dirtyFlags & 0x1201L) != 0) {

                        if (viewModel != null) {
                            viewModelAnswerTwo = viewModel.getAnswerTwo();
                        }
                }
                if ((dirtyFlags & 0x1021L) != 0) {

                        if (viewModel != null) {
                            viewModelAnswerOne = viewModel.getAnswerOne();
                        }
                }
                if ((dirtyFlags & 0x1081L) != 0) {

                        if (viewModel != null) {
                            viewModelErrorAnswerTwoErrors = viewModel.getAnswerTwoError();
                        }


                        // An error counts as present whenever its string is non-null, so an empty
                        // string still turns error display on.
                        viewModelErrorAnswerTwoHasErrors = ((viewModelErrorAnswerTwoErrors) != (null));
                }
                if ((dirtyFlags & 0x1003L) != 0) {

                        if (viewModel != null) {
                            viewModelShowProgress = viewModel.isLoading();
                        }
                }
                if ((dirtyFlags & 0x1011L) != 0) {

                        if (viewModel != null) {
                            viewModelAnswerOneEnabled = viewModel.hasQuestionOneIndex();
                        }
                }
                if ((dirtyFlags & 0x1401L) != 0) {

                        if (viewModel != null) {
                            viewModel.getQuestionOneText();
                        }
                }
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModel != null) {
                            viewModel.getQuestionTwoText();
                        }
                }
                if ((dirtyFlags & 0x1041L) != 0) {

                        if (viewModel != null) {
                            viewModelQuestionTwoText = viewModel.getQuestionTwoText();
                        }
                }
                if ((dirtyFlags & 0x1005L) != 0) {

                        if (viewModel != null) {
                            viewModelQuestionOneText = viewModel.getQuestionOneText();
                        }
                }
                if ((dirtyFlags & 0x1009L) != 0) {

                        if (viewModel != null) {
                            viewModelErrorAnswerOneErrors = viewModel.getAnswerOneError();
                        }


                        viewModelErrorAnswerOneHasErrors = ((viewModelErrorAnswerOneErrors) != (null));
                }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // Both views take the same isLoading flag, one through setViewHidden and the other
            // through setViewVisible.
            analytics.ViewBindings.setViewHidden(this.questionsLayout, viewModelShowProgress);
            analytics.ViewBindings.setViewVisible(this.loadingView, viewModelShowProgress);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // headerText receives the first question's text, and the same string becomes its
            // content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelQuestionOneText);
            if (getBuildSdkInt() >= 4) {
                this.headerText.setContentDescription(viewModelQuestionOneText);
            }
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // Error text and error-enabled come from the same getter, so a null error also turns
            // error display off.
            analytics.InputWrapperErrors.setTextError(this.answerOneInput, viewModelErrorAnswerOneErrors);
            this.answerOneInput.setErrorEnabled(viewModelErrorAnswerOneHasErrors);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.answerOneInput.setEnabled(viewModelAnswerOneEnabled);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTwoLabel, viewModelQuestionTwoText);
            if (getBuildSdkInt() >= 4) {
                this.questionTwoLabel.setContentDescription(viewModelQuestionTwoText);
            }
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // Mirrors the first answer's error handling, driven by bit 0x80 (id 76).
            analytics.InputWrapperErrors.setTextError(this.answerTwoInput, viewModelErrorAnswerTwoErrors);
            this.answerTwoInput.setErrorEnabled(viewModelErrorAnswerTwoHasErrors);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.answerTwoInput.setEnabled(viewModelQuestionsDataWasEmpty);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // The text goes into the base's edit text, not the wrapper. Because setText skips
            // matching contents, a value echoed back from questionOneWatcher leaves the field as
            // it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.answerOneInput, viewModelAnswerOne);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The watchers are attached only under bit 0x1000, that is, on the first pass and
            // after each invalidateAll. Only the after-change inverse listener is passed; the
            // other three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(super.answerOneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, questionOneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(super.answerTwoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, questionTwoWatcher);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.answerTwoInput, viewModelAnswerTwo);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
