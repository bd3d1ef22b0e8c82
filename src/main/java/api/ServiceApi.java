/*
 * Declares account and service operations: lookups, account lists and details, plan and billing
 * queries, move-service and ISUM requests, and password changes. Every call reports through a
 * ResponseCallback except getCurrentAccount and getCacheVersion, which return directly, and
 * refreshAccount, which returns nothing. Some calls key on an Account2 object and others on
 * account number strings, so callers must supply whichever form each signature asks for.
 */
package api;

import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.AptNoData;
import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.draratix.mobile.service.entity.ISUMDetailsEntity;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity;
import com.draratix.mobile.service.entity.ZipEntity;

import app.model.Account2;
import app.model.AccountDetails;
import app.model.ChargeLine;
import app.model.DailyReading;
import app.model.Meter2;
import app.model.SeamlessMoveEligibility;
import app.model.ServiceSlot;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface ServiceApi {

    void lookupZip(String zip, ResponseCallback<ZipEntity> callback);

    /**
     * The filters map has no fixed keys at this level, so callers and the implementation must
     * agree on them; lookupAddress and searchCities take the same shape.
     */
    void lookupApartments(Map<String, ?> filters, ResponseCallback<List<AptNoData>> callback);

    void getAccounts(boolean forceRefresh, ResponseCallback<List<Account2>> callback);

    void getAllAccounts(ResponseCallback<List<Account2>> callback);

    Account2 getCurrentAccount();

    void getServiceList(Account2 account, ResponseCallback<List<DailyReading>> callback);

    /**
     * Same (current, new, callback) parameter shape as changePassword, so only the name tells the
     * two apart at a call site.
     */
    void checkPassword(String currentPassword, String newPassword, ResponseCallback<Boolean> callback);

    void lookupAddress(Map<String, ?> filters, ResponseCallback<List<AddressLookUpEntity>> callback);

    void getAccountDetails(Account2 account, ResponseCallback<Meter2> callback);

    void isEligible(Account2 account, ResponseCallback<Boolean> callback);

    void searchCities(Map<String, ?> filters, ResponseCallback<List<String>> callback);

    /**
     * Six String parameters in a row: swapping, say, email and phone still compiles, so argument
     * order must be checked by hand.
     */
    void verifyIdentity(String uuid, String userId, String accountNumber, String email, String phone,
                         String zipCode, ResponseCallback<ISUMVerificationEntity> callback);

    void getServiceHistory(Account2 account, ResponseCallback<List<ChargeLine>> callback);

    void getPlanPrice(String uuid, String userId, ResponseCallback<AccountDetails> callback);

    /**
     * invoiceId is an int, unlike the String identifiers elsewhere here.
     */
    void getInvoice(Account2 account, int invoiceId, ResponseCallback<Meter2> callback);

    void getAvailableDates(String accountNumber, ResponseCallback<List<LocalDate>> callback);

    /**
     * No return value and no callback, so callers cannot learn from this interface when or whether
     * it completes.
     */
    void refreshAccount(Account2 account);

    void getPaymentMethods(Account2 account, ResponseCallback<List<ServiceSlot>> callback);

    void getPlanDetails(String accountId, String planCode, ResponseCallback<AccountDetails> callback);

    void submitMoveService(String serviceCode, String tariffOption, MoveServiceDetailsRequestEntity moveDetails,
                             ResponseCallback<MoveServiceConfirmationEntity> callback);

    void getBalance(String accountNumber, String accountType, ResponseCallback<AccountDetails> callback);

    /**
     * Pairs an ISUMDetailsEntity with a confirmation entity; getIsumQuote takes the same details
     * type, so one object can be passed to both.
     */
    void submitIsumRequest(String accountNumber, String isumDate, ISUMDetailsEntity isumDetails,
                             ResponseCallback<ISUMConfirmationEntity> callback);

    void getIsumQuote(ISUMDetailsEntity isumDetails, ResponseCallback<SeamlessMoveEligibility> callback);

    /**
     * Returns a primitive int synchronously, so it cannot report absence with null.
     */
    int getCacheVersion();

    void confirmEmail(String accountId, String planId, ResponseCallback<Boolean> callback);

    void getBillingInfo(String accountNumber, String accountType, String startDate,
                          ResponseCallback<Meter2> callback);

    /**
     * Saves the nickname of one of the signed-in customer's accounts.
     */
    void saveAccount(String accountNumber, String nickname, ResponseCallback<Boolean> callback);

    /**
     * Replaces a (temporary) password without a session: username, its current password and the new one.
     */
    void changePasswordForUser(String username, String currentPassword, String newPassword, ResponseCallback<Boolean> callback);

    /**
     * Changes the signed-in customer's password: its current password and the new one.
     */
    void changePassword(String currentPassword, String newPassword, ResponseCallback<Boolean> callback);

    /**
     * Asks for a password reset of the username (a temporary password is sent to the customer).
     */
    void requestPasswordReset(String username, ResponseCallback<Boolean> callback);
}
