/*
 * Fakes the confirmation API so that sign-up and verification flows succeed without a server.
 * Every yes/no check responds true. The two verification lookups build a fresh Dashboard of phone
 * numbers and matching types. getVerifiedEmails returns a fixed list of five question strings. All
 * answers pass through respond, which invokes the callback synchronously and attaches a simulated
 * NetworkException only when simulateError is true.
 */
package app.energy.stub;

import kotlin.jvm.internal.Intrinsics;
import app.di.BuildSettings;
import app.config2.UtilityCompany;
import app.model.CustomerRecord;
import app.model.Dashboard;
import kotlin.collections.CollectionsKt;

import api.ConfirmationApi;
import api.NetworkException;
import api.Result;
import api.ResponseCallback;

import java.util.List;

public final class MockSecurityQuestionService implements ConfirmationApi {
    private boolean simulateError;

    /**
     * Built once per instance, so repeated getVerifiedEmails calls receive the same list object.
     */
    private List<String> securityQuestions = CollectionsKt.listOf(
            "What is the middle name of your oldest child?",
            "What is your oldest cousin's first name?",
            "What was the make and model of your first car?",
            "What was your childhood nickname?",
            "What is the first movie you saw in theaters?");

    /**
     * Skips delivery entirely when the callback is null.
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
        // Always answers that the account exists, whatever username is given.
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
        // Two phone numbers are returned only when identifier starts with "1" and the
        // build's CurrentUtility is BGE. Otherwise one number is returned.
        if (kotlin.text.StringsKt.startsWith(identifier, "1", false) && BuildSettings.flavor == UtilityCompany.BGE) {
            phones = CollectionsKt.listOf("3243144321", "9593483990");
            // The types list stays the same length as phones, one type per number.
            types = CollectionsKt.listOf("commercial", "commercial");
        }
        else {
            phones = CollectionsKt.listOf("3243144321");
            types = CollectionsKt.listOf("commercial");
        }
        status.setTips(phones);
        status.setMessages(types);
        status.setPaperless(false);

        respond(resultCallback, status);
    }

    @Override
    public void getVerificationStatus(String accountNumber, String amountDue, String dueDate, ResponseCallback<Dashboard> resultCallback) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(amountDue, "amountDue");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");

        // Ignores the amount and due date and always reports the single number and type.
        Dashboard status = new Dashboard();
        status.setTips(CollectionsKt.listOf("3243144321"));
        status.setMessages(CollectionsKt.listOf("commercial"));
        status.setPaperless(false);

        respond(resultCallback, status);
    }

    @Override
    public void sendVerificationCode(String guid, ResponseCallback<Boolean> resultCallback) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        // Reports the code as sent without contacting anything; guid only has to be non-null.
        respond(resultCallback, true);
    }

    @Override
    public void getVerifiedEmails(ResponseCallback<List<String>> resultCallback) {
        respond(resultCallback, securityQuestions);
    }
}
