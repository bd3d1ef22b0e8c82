/*
 * Implements ConfirmationApi by turning each call's arguments into a string-keyed parameter map
 * and enqueuing one account-API request, with the build flavor's abbreviation as the first
 * argument. No method returns a value or waits for the reply. Each method wraps its
 * ResponseCallback in a handler object; the request later invokes that handler with the response
 * and any NetworkException, and the handler posts a Result. No state is kept between calls, so
 * callers may use the methods in any order.
 */
package account.service;

import api.ConfirmationApi;
import api.ResponseCallback;
import app.di.BuildSettings;
import app.model.CustomerRecord;
import app.model.Dashboard;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class AccountRepository2 implements ConfirmationApi {
   /**
    * Sends only the username to checkDuplicateRegistration; UsernameCheckHandler passes on the
    * response's success flag, or null when no response arrives.
    */
   @Override
   public void checkAccountExists(String username, ResponseCallback<Boolean> cb) {
      Intrinsics.checkNotNullParameter(username, "username");
      Map params = MapsKt.mapOf(TuplesKt.to("username", username));
      NetworkManager.INSTANCE.getAccountApi().checkDuplicateRegistration(BuildSettings.flavor.getAbbreviation(), params).enqueue(new UsernameCheckHandler(cb));
   }

   /**
    * Each key is paired with the getter beside it in the array, and the getter names do not follow
    * the key names (for example "password" is read from getPhoneNumber), so the pairing itself
    * decides what is sent. Change keys and getters together.
    */
   @Override
   public void confirmCredential(CustomerRecord registrationData, ResponseCallback<Boolean> cb) {
      Intrinsics.checkNotNullParameter(registrationData, "registrationData");
      // Missing flags are sent as "false".
      Boolean setPrimary = registrationData.getActive();
      Boolean enrollEbill = registrationData.getEnrolled();
      // getProfile() is dereferenced three times, so a record without a profile throws here before
      // any request is made; String.valueOf on the unboxed flags yields "true" or "false".
      Map params = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("username", registrationData.getCustomerId()), TuplesKt.to("password", registrationData.getPhoneNumber()), TuplesKt.to("account_num", registrationData.getProfile().getTitle()), TuplesKt.to("identifier", registrationData.getProfile().getLink()), TuplesKt.to("phone", registrationData.getProfile().getBody()), TuplesKt.to("question1", registrationData.getCity()), TuplesKt.to("answer1", registrationData.getZipCode()), TuplesKt.to("question2", registrationData.getState()), TuplesKt.to("answer2", registrationData.getStreet()), TuplesKt.to("nickname", registrationData.getAccountNumber()), TuplesKt.to("FirstName", registrationData.getFirstName()), TuplesKt.to("LastName", registrationData.getLastName()), TuplesKt.to("set_primary", String.valueOf((setPrimary == null ? Boolean.FALSE : setPrimary).booleanValue())), TuplesKt.to("enroll_ebill", String.valueOf((enrollEbill == null ? Boolean.FALSE : enrollEbill).booleanValue()))});
      NetworkManager.INSTANCE.getAccountApi().registerAccount(BuildSettings.flavor.getAbbreviation(), params).enqueue(new RegistrationHandler(cb));
   }

   /**
    * Sends the username to confirmRegistration; the callback receives the success flag rather than
    * any response data.
    */
   @Override
   public void checkPhoneVerified(String username, ResponseCallback<Boolean> cb) {
      Intrinsics.checkNotNullParameter(username, "username");
      Map params = MapsKt.mapOf(TuplesKt.to("username", username));
      NetworkManager.INSTANCE.getAccountApi().confirmRegistration(BuildSettings.flavor.getAbbreviation(), params).enqueue(new UsernameReminderHandler(cb));
   }

   /**
    * date is not null-checked and is sent under "account_num"; the ValidatedAccountEntity in the
    * reply is mapped to a Dashboard by AccountValidationHandler.
    */
   @Override
   public void getVerification(final String phone, String identifier, String date, ResponseCallback<Dashboard> cb) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("phone", phone), TuplesKt.to("identifier", identifier), TuplesKt.to("account_num", date)});
      NetworkManager.INSTANCE.getAccountApi().validateRegistration(BuildSettings.flavor.getAbbreviation(), params).enqueue(new AccountValidationHandler(cb));
   }

   /**
    * Uses the same validateRegistration endpoint as getVerification, but fills the bill fields and
    * sends "phone" and "identifier" as present but empty strings.
    */
   @Override
   public void getVerificationStatus(final String accountNumber, final String amountDue, String dueDate, ResponseCallback<Dashboard> cb) {
      Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
      Intrinsics.checkNotNullParameter(amountDue, "amountDue");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("amount_due", amountDue), TuplesKt.to("bill_date", dueDate), TuplesKt.to("account_num", accountNumber), TuplesKt.to("phone", ""), TuplesKt.to("identifier", "")});
      NetworkManager.INSTANCE.getAccountApi().validateRegistration(BuildSettings.flavor.getAbbreviation(), params).enqueue(new BillValidationHandler(cb));
   }

   @Override
   public void sendVerificationCode(String guid, ResponseCallback<Boolean> cb) {
      Intrinsics.checkNotNullParameter(guid, "guid");
      Map params = MapsKt.mapOf(TuplesKt.to("guid", guid));
      NetworkManager.INSTANCE.getAccountApi().updateRegistrationConfirmation(BuildSettings.flavor.getAbbreviation(), params).enqueue(new GuidResponseHandler(cb));
   }

   /**
    * Only the flavor abbreviation is sent; StringListHandler passes the response list through
    * unchanged.
    */
   @Override
   public void getVerifiedEmails(ResponseCallback<List<String>> cb) {
      NetworkManager.INSTANCE.getAccountApi().getRegistrationQuestions(BuildSettings.flavor.getAbbreviation()).enqueue(new StringListHandler(cb));
   }
}
