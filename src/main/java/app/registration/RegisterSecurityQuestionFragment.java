/*
 * Runs the security question step of registration: the user picks two different questions from a
 * list loaded by SecurityQuestionViewModel and types an answer for each. The question pickers
 * launch SelectQuestionActivity with request codes 867 and 921, and onActivityResult writes the
 * chosen index back to the view model. View model property changes drive several things: the
 * host's validity callback (145), an error dialog when loading leaves no questions (309), and
 * re-marking the question buttons (698, 699). refresh either submits the form and reports success
 * to the host, or re-runs validation and makes an accessibility announcement.
 */
package app.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity;
import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity;
import com.google.android.material.textfield.TextInputEditText;

import accountpicker.BaseFragment2;

import analytics.AccessibilityAnnouncer;
import analytics.ErrorMessages;
import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import app.binding.RegistrationSecurityQuestionsBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.CustomerRecord;

import api.Result;
import api.ServiceLocator;

import java.util.ArrayList;

public class RegisterSecurityQuestionFragment extends BaseFragment2<SecurityQuestionViewModel> implements Refreshable {

    public interface SecurityQuestionListener {
        void onValidityChanged(boolean valid);

        void onSubmitSuccess();
    }

    private DraratixButtonInputWrapper questionOneButton;
    private DraratixButtonInputWrapper questionTwoButton;
    private TextInputEditText answerOneInput;
    private TextInputEditText answerTwoInput;
    private LoadingDialog progressDialog;
    private SecurityQuestionListener listener;
    private androidx.databinding.Observable.OnPropertyChangedCallback observer;



    private void onQuestionOneClick(View view) {
        openQuestionOnePicker();
    }

    private void onQuestionTwoClick(View view) {
        openQuestionTwoPicker();
    }

    /**
     * On failure, a dialog appears only when the result carries an error; a failed result without
     * one just dismisses the loading dialog and shows nothing.
     */
    private void onSubmitResult(Result<Boolean> result) {
        progressDialog.dismiss();

        if (result.isSuccess()) {
            listener.onSubmitSuccess();
        } else {
            if (result.getError() != null) {
                ErrorMessages errorMessages = new ErrorMessages(requireActivity());
                String errorMessage = errorMessages.getErrorMessage(result.getError());
                AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(com.ifactorconsulting.acelectric.R.string.FN_NOT_FOUND_TITLE), errorMessage);
                fragment.show(getParentFragmentManager(), "error_dialog");
            }
        }
    }




    /**
     * onCreate reads the record and the commercial flag back from these arguments, so the fragment
     * is meant to be created through this factory.
     */
    public static RegisterSecurityQuestionFragment newInstance(CustomerRecord registrationData,Boolean isCommercial) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("argRegistrationData", registrationData);
        arguments.putBoolean("isCommercial",isCommercial);
        RegisterSecurityQuestionFragment fragment = new RegisterSecurityQuestionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void openQuestionOnePicker() {
        // While questionOptions is still null the picker does not open.
        if (viewModel.isQuestionsEmpty()) return;
        Intent intent = new Intent(requireActivity(), SelectQuestionActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes that type.
        intent.putStringArrayListExtra("questions", new ArrayList<>(viewModel.getQuestionOptions()));
        intent.putExtra("selectedIndex", viewModel.getQuestionOneIndex());
        ArrayList<Integer> omittedIndices = new ArrayList<>();
        // The second question's index, when set, is sent as the only omitted index, so the picker
        // is told which question is already taken.
        if (viewModel.getQuestionTwoIndex() != null) {
            omittedIndices.add(viewModel.getQuestionTwoIndex());
        }
        intent.putIntegerArrayListExtra("omittedIndices", omittedIndices);

        startActivityForResult(intent, 867);
    }

    private void openQuestionTwoPicker() {
        if (viewModel.isQuestionsEmpty()) return;
        Intent intent = new Intent(requireActivity(), SelectQuestionActivity.class);
        intent.putStringArrayListExtra("questions", new ArrayList<>(viewModel.getQuestionOptions()));
        intent.putExtra("selectedIndex", viewModel.getQuestionTwoIndex());
        // Mirrors the first picker: the first question's index, when set, is the omitted one.
        ArrayList<Integer> omittedIndices = new ArrayList<>();
        if (viewModel.getQuestionOneIndex() != null) {
            omittedIndices.add(viewModel.getQuestionOneIndex());
        }
        intent.putIntegerArrayListExtra("omittedIndices", omittedIndices);

        // The request code is how onActivityResult tells which question slot the returned index
        // belongs to.
        startActivityForResult(intent, 921);
    }

    @Override
    public SecurityQuestionViewModel createViewModel() {
        return new SecurityQuestionViewModel(ServiceLocator.provideProfileRepository(requireActivity()), ServiceLocator.provideSettingsStore(requireActivity()), ServiceLocator.provideStorage(requireActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901: a question was picked
        if (resultCode == 901) {
            // A missing selectedIndex extra reads as -1 and is ignored, leaving the question and
            // its answer unchanged.
            int index = data.getIntExtra("selectedIndex", -1);
            if (index < 0) {
                return;
            }

            switch (requestCode) {
                case 867:
                    viewModel.setQuestionOneIndex(index);
                    // A newly picked first question resets the first answer
                    answerTwoInput.clearFocus();
                    // Only a non-empty answer is cleared. setAnswerOne("") also sets the
                    // empty-answer error and raises 145, so the form stays invalid until the
                    // answer is typed again.
                    if (!TextUtils.isEmpty(viewModel.getAnswerOne())) {
                        viewModel.setAnswerOne("");
                    }
                    break;
                case 921:
                    viewModel.setQuestionTwoIndex(index);
                    // A newly picked second question resets the second answer
                    answerOneInput.clearFocus();
                    // Same rule for the second answer: clearing it sets its error and marks the
                    // form invalid.
                    if (!TextUtils.isEmpty(viewModel.getAnswerTwo())) {
                        viewModel.setAnswerTwo("");
                    }
                    break;
            }
        }
    }








    /**
     * The listener comes from the context first, then from what getParentFragment() returns. If neither
     * implements SecurityQuestionListener, the call fails with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) context;
        } else if (getParentFragment() instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments reach the view model before the questions are requested, so submit later
        // finds the registration record in place.
        CustomerRecord registrationData = (CustomerRecord) requireArguments().getSerializable("argRegistrationData");
        viewModel.setRegistrationData(registrationData);
        viewModel.setCommercial(requireArguments().getBoolean("isCommercial"));

        setHasOptionsMenu(true);

        observer = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            private void cancel(DialogInterface dialog, int which) {
                // Cancel needs the host activity to be a RegisterAccountActivity, since the cast
                // happens when the button is tapped.
                RegisterAccountActivity activity = (RegisterAccountActivity) requireActivity();
                activity.handleBackNavigation();
            }

            private void retry(DialogInterface dialog, int which) {
                ((SecurityQuestionViewModel) viewModel).loadQuestions();
            }

            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int propertyId) {
                // Changes that arrive while the fragment is not resumed are dropped, including a
                // 309 that would otherwise show the error dialog.
                if (!isResumed()) {
                    return;
                }

                switch (propertyId) {
                    case 145: // form validity
                        if (listener != null) {
                            listener.onValidityChanged(viewModel.isFormValid());
                        }
                        break;
                    case 309:
                        // A 309 change after loading ends with no questions shows an error dialog. Retry
                        // reloads the questions and cancel navigates back through the host.
                        if (!viewModel.isLoading() && viewModel.isQuestionsEmpty()) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                            builder.setTitle(com.ifactorconsulting.acelectric.R.string.error);
                            builder.setMessage(com.ifactorconsulting.acelectric.R.string.an_unexpected_error_occurred);
                            builder.setPositiveButton(getString(com.ifactorconsulting.acelectric.R.string.retry), (dialog, which) -> retry(dialog, which));
                            builder.setNegativeButton(getString(com.ifactorconsulting.acelectric.R.string.generic_cancel), (dialog, which) -> cancel(dialog, which));
                            builder.create().show();
                        }
                        // The first question's wrapper is marked dirty on every 309 change,
                        // whether or not the dialog appears.
                        questionOneButton.markBoundsDirty();
                        break;
                    case 698: // first question text
                        questionOneButton.markBoundsDirty();
                        break;
                    case 699: // second question text
                        questionTwoButton.markBoundsDirty();
                        break;
                    default:
                        break;
                }
            }
        };

        viewModel.addOnPropertyChangedCallback(observer);
        // Runs in onCreate, so questions are requested once per fragment instance rather than each
        // time the view is rebuilt.
        viewModel.loadQuestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RegistrationSecurityQuestionsBinding binding = RegistrationSecurityQuestionsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        questionOneButton = binding.questionOneWrapper;
        questionOneButton.setOnClickListener(view -> onQuestionOneClick(view));
        questionTwoButton = binding.questionTwoWrapper;
        questionTwoButton.setOnClickListener(view -> onQuestionTwoClick(view));
        answerOneInput = binding.answerOneInput;
        answerTwoInput = binding.answerTwoInput;

        progressDialog = new LoadingDialog(requireActivity());

        // Sends the current form validity as soon as the view exists, instead of waiting for a 145
        // change.
        if (listener != null) {
            listener.onValidityChanged(viewModel.isFormValid());
        }

        return binding.getRoot();
    }






    @Override
    public void onDestroy() {
        // Removed before super.onDestroy(), pairing the add in onCreate so the view model stops calling into
        // this fragment.
        viewModel.removeOnPropertyChangedCallback(observer);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // The view model's submit checks isFormValid again, so it is only reached here with both
        // answers filled.
        if (viewModel.isFormValid()) {
            KeyboardUtils.hideKeyboard(requireActivity());
            // Dismissed in onSubmitResult once the view model reports back.
            progressDialog.show();
            ((SecurityQuestionViewModel) viewModel).submit(result -> onSubmitResult(result));
        } else {
            // validateAnswers sets the required-field errors first; then getOmittedIndices is
            // passed to the accessibility announcer.
            viewModel.validateAnswers();
            AccessibilityAnnouncer.announceEvents(getContext(), this.getClass(), viewModel.getOmittedIndices());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationSecurityQuestionFragment);
    }
}
