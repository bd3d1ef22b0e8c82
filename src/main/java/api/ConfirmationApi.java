/*
 * Declares verification calls, each answering through a ResponseCallback: four report a Boolean,
 * getVerification and getVerificationStatus a Dashboard, and getVerifiedEmails a list of strings.
 */
package api;

import app.model.CustomerRecord;
import app.model.Dashboard;

import java.util.List;

public interface ConfirmationApi {

    void checkPhoneVerified(String locale, ResponseCallback<Boolean> callback);

    void getVerification(String accountId, String fuel, String code,
                         ResponseCallback<Dashboard> callback);

    void sendVerificationCode(String identificationType, ResponseCallback<Boolean> callback);

    void getVerifiedEmails(ResponseCallback<List<String>> callback);

    void checkAccountExists(String locale, ResponseCallback<Boolean> callback);

    /**
     * Takes a whole CustomerRecord rather than separate string fields.
     */
    void confirmCredential(CustomerRecord credentials, ResponseCallback<Boolean> callback);

    void getVerificationStatus(String accountId, String notificationId, String requestCode,
                               ResponseCallback<Dashboard> callback);
}
