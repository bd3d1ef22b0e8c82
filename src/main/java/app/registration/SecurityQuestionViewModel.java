/*
 * Backs the security question form: it loads question texts, holds the two chosen question indices
 * and answers, and keeps an error message for each answer. Each setter raises a data-binding
 * property id so bound views and the fragment's observer refresh, with 145 signalling form
 * validity. submit copies the chosen questions and answers into the CustomerRecord given by
 * setRegistrationData. It then sends the record through ConfirmationApi, setting the loading flag
 * for the length of the call.
 */
package app.registration;

import android.text.TextUtils;

import app.model.CustomerRecord;

import api.ConfirmationApi;
import api.Result;
import api.ResourceStrings;
import api.ResponseCallback;
import api.UnauthenticatedApi;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionViewModel extends BaseViewModel {

    private List<String> questionOptions;

    private String answerOneError;
    private String answerOne;

    private String answerTwoError;
    private String answerTwo;

    private boolean loading = false;
    private ResourceStrings resourceStrings;
    private ConfirmationApi confirmationApi;
    private UnauthenticatedApi unauthenticatedApi;
    private Integer questionOneIndex;
    private Integer questionTwoIndex;
    /**
     * Cleared on each validateAnswers call and handed to the accessibility announcer after it.
     */
    private List<String> omittedIndices;
    private CustomerRecord registrationData;

    public SecurityQuestionViewModel(ConfirmationApi confirmationApi, UnauthenticatedApi unauthenticatedApi, ResourceStrings resourceStrings) {
        this.confirmationApi = confirmationApi;
        this.resourceStrings = resourceStrings;
        this.unauthenticatedApi = unauthenticatedApi;
        omittedIndices = new ArrayList<>();
    }

    private void setAnswerOneError(String error) {
        answerOneError = error;
        notifyPropertyChanged(73);
    }

    private void setAnswerTwoError(String error) {
        answerTwoError = error;
        notifyPropertyChanged(76);
    }

    // Updates the loading flag and notifies
    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    private void fetchQuestions() {
        this.confirmationApi.getVerifiedEmails(new ResponseCallback<List<String>>() {
            @Override
            public void onResponse(Result<List<String>> result) {
                // Whatever the result holds is stored, so a result without a value leaves
                // questionOptions null and isQuestionsEmpty true, which keeps the pickers closed.
                questionOptions = result.getValue();
                notifyPropertyChanged(502);
            }
        });

    }

    public List<String> getQuestionOptions() {
        return questionOptions;
    }

    public void setAnswerOne(String answer) {
        answerOne = answer;
        String error = null;
        // An empty answer immediately gets the generic answer error, and a non-empty one clears
        // it.
        if (TextUtils.isEmpty(answer)) {
            error = resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.security_answer_error);
        }
        setAnswerOneError(error);
        notifyPropertyChanged(74);
        notifyPropertyChanged(145); // form validity
    }

    public void setAnswerTwo(String answer) {
        answerTwo = answer;
        String error = null;
        if (TextUtils.isEmpty(answer)) {
            error = resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.security_answer_error);
        }
        setAnswerTwoError(error);
        notifyPropertyChanged(77);
        notifyPropertyChanged(145); // form validity
    }

    public void setCommercial(boolean isCommercial) {
    }


    public void setQuestionOneIndex(Integer questionOneIndex) {
        this.questionOneIndex = questionOneIndex;
        notifyPropertyChanged(698);
    }

    public void setQuestionTwoIndex(Integer questionTwoIndex) {
        this.questionTwoIndex = questionTwoIndex;
        notifyPropertyChanged(699);
    }

    public void setRegistrationData(CustomerRecord registrationData) {
        this.registrationData = registrationData;
    }

    public void submit(ResponseCallback<Boolean> callback) {
        // With an invalid form nothing is sent and the callback is never called, so callers check
        // isFormValid first.
        if (isFormValid()) {

            setLoading(true);

            //Change the value to be submitted
            registrationData.setCity(getQuestionOneText());
            // The record's address fields carry the payload: city and state take the two question
            // texts, and zip code and street take the two answers.
            registrationData.setState(getQuestionTwoText());
            registrationData.setZipCode(answerOne);
            registrationData.setStreet(answerTwo);

            //call the api
            confirmationApi.confirmCredential(registrationData,new ResponseCallback<Boolean>() {
                @Override
                public void onResponse(Result<Boolean> result) {
                    // The loading flag is cleared before the caller sees the result, so observers
                    // of 494 already see it off when the callback runs.
                    setLoading(false);
                    callback.onResponse(result);
                }
            });

        }
    }

    public void validateAnswers() {
        // Errors are reset first, so an answer filled in since the last check loses its old
        // message. The required-field error names each answer by its accessibility label.
        setAnswerOneError(null);
        setAnswerTwoError(null);
        omittedIndices.clear();

        if (TextUtils.isEmpty(answerOne)) {
            setAnswerOneError(String.format(resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.required_field_error), resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.security_answer1_a11y)));
        }
        if (TextUtils.isEmpty(answerTwo)) {
            setAnswerTwoError(String.format(resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.required_field_error), resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.security_answer2_a11y)));
        }
    }

    public void loadQuestions() {
        fetchQuestions();
    }

    public boolean hasQuestionOneIndex() {
        return questionOneIndex != null;
    }

    public String getAnswerOneError() {
        return answerOneError;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public boolean hasQuestionTwoIndex() {
        return questionTwoIndex != null;
    }

    public String getAnswerTwoError() {
        return answerTwoError;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public boolean isFormValid() {
        // Validity depends only on both answers being non-empty; for example, answers "a" and ""
        // give false.
        return !TextUtils.isEmpty(answerOne)
                && !TextUtils.isEmpty(answerTwo);
    }

    public List<String> getOmittedIndices() {
        return omittedIndices;
    }

    public boolean isLoading() {
        return loading;
    }


    public boolean isQuestionsEmpty() {
        // Only null counts as empty; an empty list from the service counts as loaded.
        return questionOptions == null;
    }

    public Integer getQuestionOneIndex() {
        return questionOneIndex;
    }

    public String getQuestionOneText() {
        // With no index chosen this returns the prompt string; otherwise the index must lie within
        // questionOptions.
        return questionOneIndex == null ? resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.register_security_questions_prompt) : questionOptions.get(questionOneIndex);
    }

    public Integer getQuestionTwoIndex() {
        return questionTwoIndex;
    }

    public String getQuestionTwoText() {
        return questionTwoIndex == null ? resourceStrings.getString(com.ifactorconsulting.acelectric.R.string.register_security_questions_prompt) : questionOptions.get(questionTwoIndex);
    }
}
