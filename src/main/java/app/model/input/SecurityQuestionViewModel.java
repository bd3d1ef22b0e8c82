package app.model.input;

import com.draratix.mobile.DraratixMobileApplication;

import api.ResourceStrings;
import api.Result;
import api.ResponseCallback;
import api.UnauthenticatedApi;

import app.model.Meter;
import app.model.Notice;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable view model that manages the security question data and render state
 */
public class SecurityQuestionViewModel extends BaseViewModel {
    private String question;
    private String answer;
    private Meter maskedAccount;
    private Notice listener;
    private List<String> answerHistory = new ArrayList<String>();

    /**
     * Both services come from the application's service factory when the object is built, not
     * through a constructor.
     */
    private UnauthenticatedApi api = DraratixMobileApplication.serviceFactory.getSettingsStore();
    private ResourceStrings session = DraratixMobileApplication.serviceFactory.getStorage();

    private void setLoading(boolean isLoading) {
        notifyPropertyChanged(494);
    }

    public boolean hasQuestion() {
        return question != null && question.length() > 0;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * maskedAccount must be set before this is read, or a NullPointerException is thrown.
     */
    public String getMaskedUsername() {
        return maskedAccount.getType();
    }

    /**
     * The security question the masked account carries; maskedAccount must be set first.
     */
    public String getSecurityQuestion() {
        return maskedAccount.getModel();
    }

    public void setListener(Notice listener) {
        this.listener = listener;
    }

    /**
     * Sets the masked account and updates the observable
     */
    public void setMaskedAccount(Meter maskedAccount) {
        this.maskedAccount = maskedAccount;

        notifyPropertyChanged(746);
    }

    /**
     * Sets the answer and updates the observable
     *
     * @param answer - String to display as an answer
     */
    public void setAnswer(String answer) {
        this.answer = answer;
        // Every answer, null included, is appended to answerHistory.
        this.answerHistory.add(answer);

        notifyPropertyChanged(308);
        notifyPropertyChanged(744);
    }

    /**
     * Sets the question and updates the observable. Also resets the answer
     *
     * @param question - String of the question to display on screen
     */
    public void setQuestion(String question) {
        this.question = question;

        // setAnswer adds a null to answerHistory, so the clear must come after it to leave the
        // history empty.
        setAnswer(null);
        this.answerHistory.clear();

        notifyPropertyChanged(745);
        notifyPropertyChanged(145);
    }

    /**
     * Asynchronously posts the answer to the server with a callback for the server's reply
     *
     * @param callback - called when the server's response has been sent
     */
    public void submitAnswer(final ResponseCallback<String> callback) {
        // With no question, no request is sent and callback is never called.
        if (hasQuestion()) {
            setLoading(true);

            // listener and maskedAccount must both be set before submitting, because their fields
            // make up the request.
            api.registerDevice(
                listener.getBody(),
                listener.getLink(),
                maskedAccount.getChannels(),
                question,
                maskedAccount.getSerialNumber(),
                new ResponseCallback<String>() {
                    @Override
                    public void onResponse(Result<String> result) {
                        // Loading is reset before the caller's callback runs, for success and
                        // failure alike.
                        setLoading(false);

                        callback.onResponse(result);
                    }
                }
            );
        }
    }
}
