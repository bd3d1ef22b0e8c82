/*
 * Exposes the two question pickers and the two answer inputs of the security-question registration
 * step. A SecurityQuestionViewModel is held for subclasses to bind. inflate loads the
 * fragment_registration_security_questions layout through the data binding runtime with the
 * default or a given component. Callers then pass a model to setViewModel so that the bound
 * expressions in the concrete subclass can fill and read the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.registration.SecurityQuestionViewModel;

public abstract class RegistrationSecurityQuestionsBinding extends ViewDataBinding {
    public final DraratixButtonInputWrapper questionOneWrapper;
    public final DraratixButtonInputWrapper questionTwoWrapper;
    public final TextInputEditText answerOneInput;
    public final TextInputEditText answerTwoInput;

    protected SecurityQuestionViewModel mViewModel;

    /**
     * question1 and question2 become the two wrapper fields, and answer1 and answer2 become the
     * two input fields, in matching order.
     */
    protected RegistrationSecurityQuestionsBinding(Object _bindingComponent,
                                                   View _root, int _localFieldCount,
                                                   DraratixButtonInputWrapper question1,
                                                   DraratixButtonInputWrapper question2,
                                                   TextInputEditText answer1,
                                                   TextInputEditText answer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionOneWrapper = question1;
        this.questionTwoWrapper = question2;
        this.answerOneInput = answer1;
        this.answerTwoInput = answer2;
    }

    public static RegistrationSecurityQuestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegistrationSecurityQuestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the concrete binding that the runtime builds for this layout; the root view is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<RegistrationSecurityQuestionsBinding>inflateInternal(inflater, R.layout.fragment_registration_security_questions, root, attachToRoot, component);
    }

    /**
     * The view model is the single bound variable, so every question and answer expression in the
     * layout reads from this object.
     */
    public abstract void setViewModel(SecurityQuestionViewModel viewModel);
}
