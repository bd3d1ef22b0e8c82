package app.energy.stub;

import kotlin.jvm.internal.Intrinsics;
import app.di.BuildSettings;
import app.config2.UtilityCompany;
import app.model.CustomerRecord;
import app.model.Dashboard;
import app.util.Collections2;

import api.ConfirmationApi;
import api.NetworkException;
import api.Result;
import api.ResponseCallback;

import java.util.List;

/**
 * No constructor or method sets simulateError, so every response here carries a null error.
 */
public final class MockSecurityQuestionService implements ConfirmationApi {
    private boolean simulateError;

    private List<String> securityQuestions = Collections2.listOf(
            "What is the middle name of your oldest child?",
            "What is your oldest cousin's first name?",
            "What was the make and model of your first car?",
            "What was your childhood nickname?",
            "What is the first movie you saw in theaters?");

    /**
     * A null callback drops the response without any notification.
     */
    private <T> void respond(ResponseCallback<T> callback, T response) {
        if (callback != null) {
            callback.onResponse(Result.Companion.create(
                    response,
                    (simulateError ? new NetworkException("0", "Simulated Error") : null)
            ));
        }
    }

    @Override
    public void checkAccountExists(String username, ResponseCallback<Boolean> resultCallback) {
        Intrinsics.checkNotNullParameter(username, "username");
        respond(resultCallback, true);
    }

    @Override
    public void confirmCredential(CustomerRecord registrationData, ResponseCallback<Boolean> resultCallback) {
        Intrinsics.checkNotNullParameter(registrationData, "registrationData");
        respond(resultCallback, true);
    }

    @Override
    public void checkPhoneVerified(String username, ResponseCallback<Boolean> resultCallback) {
        Intrinsics.checkNotNullParameter(username, "username");
        respond(resultCallback, true);
    }

    @Override
    public void getVerification(String phone, String identifier, String accountId, ResponseCallback<Dashboard> resultCallback) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(identifier, "identifier");

        List<String> phones;
        List<String> types;

        Dashboard status = new Dashboard();
        // Two phone numbers are returned only when the e_2.q check on identifier passes and the
        // build's CurrentUtility is BGE. Otherwise one number is returned.
        if (kotlin.text.e_2.q(identifier, "1", false, 2, null) && BuildSettings.CurrentUtility == UtilityCompany.BGE) {
            phones = Collections2.listOf("3243144321", "9593483990");
            types = Collections2.listOf("commercial", "commercial");
        }
        else {
            phones = Collections2.singletonList("3243144321");
            types = Collections2.singletonList("commercial");
        }
        // phones and types are parallel lists of equal length; entry i of types describes entry i
        // of phones.
        status.setPhoneNumbers(phones);
        status.setCategories(types);
        status.setPaperless(false);

        respond(resultCallback, status);
    }

    @Override
    public void getVerificationStatus(String accountNumber, String amountDue, String dueDate, ResponseCallback<Dashboard> resultCallback) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(amountDue, "amountDue");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");

        Dashboard status = new Dashboard();
        status.setPhoneNumbers(Collections2.singletonList("3243144321"));
        status.setCategories(Collections2.singletonList("commercial"));
        status.setPaperless(false);

        respond(resultCallback, status);
    }

    @Override
    public void sendVerificationCode(String guid, ResponseCallback<Boolean> resultCallback) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        respond(resultCallback, true);
    }

    @Override
    public void getVerifiedEmails(ResponseCallback<List<String>> resultCallback) {
        // Responds with the securityQuestions list, the same instance on every call.
        respond(resultCallback, securityQuestions);
    }
}
