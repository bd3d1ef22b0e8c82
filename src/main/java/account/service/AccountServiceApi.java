/*
 * Declares the HTTP endpoints that Retrofit turns into client calls for account, billing, payment,
 * outage, peak-rewards, address, registration and configuration services. Signed-in calls sit
 * under "auth/" and are keyed by account, premise and device ids in the path. Anonymous calls sit
 * under "anon/" and are keyed by an opco path segment. Each method only builds a request: it
 * returns an ApiCall wrapping a DraratixResponse of the expected payload type, and the caller
 * decides when and how to run it. The interface keeps no state.
 */
package account.service;

import com.draratix.mobile.service.entity.AccountDetailsEntity;
import com.draratix.mobile.service.entity.AccountEntity;
import com.draratix.mobile.service.entity.AccountLookupEntity;
import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.AlertLanguageEntity;
import com.draratix.mobile.service.entity.AlertPreferencesEntity;
import com.draratix.mobile.service.entity.AppointmentEntity;
import com.draratix.mobile.service.entity.AptNoData;
import com.draratix.mobile.service.entity.AutoPayInfoEntity;
import com.draratix.mobile.service.entity.AutoPayTransactionEntity;
import com.draratix.mobile.service.entity.BillForecastEntity;
import com.draratix.mobile.service.entity.BillingHistoryEntity;
import com.draratix.mobile.service.entity.BudgetBillingInfoEntity;
import com.draratix.mobile.service.entity.BudgetBillingTransactionEntity;
import com.draratix.mobile.service.entity.CompareBillEntity;
import com.draratix.mobile.service.entity.DueDateExtensionEntity;
import com.draratix.mobile.service.entity.EnergyTipEntity;
import com.draratix.mobile.service.entity.FeatureFlagsEntity;
import com.draratix.mobile.service.entity.HomeProfileEntity;
import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.draratix.mobile.service.entity.ISUMDetailsEntity;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.service.entity.MaintenanceEntity;
import com.draratix.mobile.service.entity.MaskedUsernameEntity;
import com.draratix.mobile.service.entity.MeterPingEntity;
import com.draratix.mobile.service.entity.MinimumVersionEntity;
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity;
import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity;
import com.draratix.mobile.service.entity.OutageStatusEntity;
import com.draratix.mobile.service.entity.OutageTrackerData;
import com.draratix.mobile.service.entity.PaperlessBillingTransactionEntity;
import com.draratix.mobile.service.entity.PaymentArrangementEntity;
import com.draratix.mobile.service.entity.PaymentEntity;
import com.draratix.mobile.service.entity.PeakRewardsOverrideEntity;
import com.draratix.mobile.service.entity.PeakRewardsScheduleEntity;
import com.draratix.mobile.service.entity.PeakRewardsSettingsEntity;
import com.draratix.mobile.service.entity.PeakRewardsSummaryEntity;
import com.draratix.mobile.service.entity.ProgramEntity;
import com.draratix.mobile.service.entity.ReportOutageEntity;
import com.draratix.mobile.service.entity.ReportOutageTransactionEntity;
import com.draratix.mobile.service.entity.SSOEntity;
import com.draratix.mobile.service.entity.ScheduledPaymentEntity;
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.service.entity.UpdatesEntity;
import com.draratix.mobile.service.entity.ValidateBankEntity;
import com.draratix.mobile.service.entity.ValidatedAccountEntity;
import com.draratix.mobile.service.entity.WalletListEntity;
import com.draratix.mobile.service.entity.WorkdaysEntity;
import com.draratix.mobile.service.entity.ZipEntity;
import com.draratix.mobile.service.network.DraratixResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountServiceApi {

    /**
     * Retrofit substitutes and URL-encodes all three ids, so a slash inside an id is encoded and
     * does not add a path segment. setPeakSchedule POSTs the same entity type to this same path,
     * so a schedule that was read here can be edited and sent back.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/schedule")
    ApiCall<DraratixResponse<PeakRewardsScheduleEntity>> getPeakSchedule(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId);

    /**
     * Writes alert account settings as flat string pairs, and getAlertLanguage reads the same
     * path. The body map goes through the converter as given, so the keys must match what the
     * server expects.
     */
    @PUT("auth/accounts/{accountId}/alerts/accounts")
    ApiCall<DraratixResponse<Object>> updateAlertAccounts(@Path("accountId") String accountId, @Body Map<String, String> body);

    /**
     * The six flags are primitive booleans, so every one is always sent. For example, summary=true
     * with the rest false produces
     * ?summary=true&payments=false&budgetBilling=false&programs=false&isGetRCDCapable=false&alertPreferenceEligibilities=false.
     * Compare getOutageStatus, whose boxed flags can be left out.
     */
    @GET("auth/accounts/{accountId}")
    ApiCall<DraratixResponse<AccountDetailsEntity>> getAccountDetails(@Path("accountId") String accountId, @Query("summary") boolean summary, @Query("payments") boolean payments, @Query("budgetBilling") boolean budgetBilling, @Query("programs") boolean programs, @Query("isGetRCDCapable") boolean isGetRCDCapable, @Query("alertPreferenceEligibilities") boolean alertPreferenceEligibilities);

    /**
     * The path has no account id, so the only way to identify the target account is through the
     * body map.
     */
    @POST("auth/profile/update/account/nickname")
    ApiCall<DraratixResponse<Object>> updateAccountNickname(@Body Map<String, String> body);

    /**
     * The same entity type is sent and returned, so the server's reply can replace the caller's
     * copy directly.
     */
    @PUT("auth/accounts/{accountId}/alerts/preferences")
    ApiCall<DraratixResponse<AlertPreferencesEntity>> updateAlertPreferences(@Path("accountId") String accountId, @Body AlertPreferencesEntity body);

    /**
     * ISUMDetailsEntity is also the body for verifyServiceStop and submitServiceStop, so one
     * details object can be passed through the eligibility, verification and submission calls.
     */
    @POST("anon/{opco}/seamless/move_eligibility")
    ApiCall<DraratixResponse<MoveServiceEligibilityEntity>> checkMoveServiceEligibility(@Path("opco") String opco, @Body ISUMDetailsEntity body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/override")
    ApiCall<DraratixResponse<List<PeakRewardsOverrideEntity>>> getPeakOverrides(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    /**
     * Shares its path with updateRegistrationConfirmation and differs only by verb: this one is
     * POST, that one is PUT. Both decode a Boolean payload.
     */
    @POST("anon/{opco}/registration/confirmation")
    ApiCall<DraratixResponse<Boolean>> confirmRegistration(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * The recurring-payment resource has four calls: GET reads it (getAutoPayInfo), POST creates
     * it (createAutoPay), PUT updates it here, and POST to ".../delete" removes it
     * (deleteAutoPay). Removal uses a POST with a body, not an HTTP DELETE.
     */
    @PUT("auth/accounts/{accountId}/payments/recurring")
    ApiCall<DraratixResponse<AutoPayTransactionEntity>> updateAutoPayRecurring(@Path("accountId") String accountId, @Body Map<String, Object> body);

    @GET("anon/{opco}/config/maintenance")
    ApiCall<DraratixResponse<MaintenanceEntity>> getMaintenanceConfig(@Path("opco") String opco);

    /**
     * A read that is sent as POST so that the filter values can travel in the body rather than in
     * query parameters.
     */
    @POST("auth/accounts/{accountId}/billing/history")
    ApiCall<DraratixResponse<BillingHistoryEntity>> getBillingHistory(@Path("accountId") String accountId, @Body Map<String, String> body);

    /**
     * The meterPing=false query is fixed in the annotation, so Retrofit appends it to every
     * request and callers cannot change it. getOutageStatus, by contrast, takes meterPing as a
     * parameter.
     */
    @POST("anon/{opco}/outage/query?meterPing=false")
    ApiCall<DraratixResponse<List<OutageStatusEntity>>> queryOutageStatus(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * The payload is decoded as a plain String rather than as an entity.
     */
    @POST("auth/encryptionkey")
    ApiCall<DraratixResponse<String>> getEncryptionKey(@Body Map<String, String> body);

    /**
     * lookupUnauthAccounts POSTs to this same path but decodes the reply into a different element
     * type and takes an Object-valued body. Which method the caller picks decides how the
     * converter reads the response.
     */
    @POST("anon/{opco}/account/lookup")
    ApiCall<DraratixResponse<List<AccountLookupEntity>>> lookupAccounts(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * Account-scoped PUT whose settings travel only in the string map; the decoded payload is
     * untyped.
     */
    @PUT("auth/accounts/{accountId}/preferences/release")
    ApiCall<DraratixResponse<Object>> releasePreferences(@Path("accountId") String accountId, @Body Map<String, String> body);

    @GET("auth/accounts/{accountId}/programs")
    ApiCall<DraratixResponse<ProgramEntity>> getPrograms(@Path("accountId") String accountId);

    /**
     * Read side of the recurring-payment resource that updateAutoPayRecurring, createAutoPay and
     * deleteAutoPay modify.
     */
    @GET("auth/accounts/{accountId}/payments/recurring")
    ApiCall<DraratixResponse<AutoPayInfoEntity>> getAutoPayInfo(@Path("accountId") String accountId);

    @GET("anon/{opco}/config/versions")
    ApiCall<DraratixResponse<MinimumVersionEntity>> getMinimumVersion(@Path("opco") String opco);

    /**
     * The comparison parameters go in the body, and the premise id in the path picks which
     * premise's usage is compared.
     */
    @POST("auth/accounts/{accountId}/premises/{premiseId}/usage/compare_bills")
    ApiCall<DraratixResponse<CompareBillEntity>> compareBills(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Body Map<String, String> body);

    @POST("anon/{opco}/service/stop/verification")
    ApiCall<DraratixResponse<ISUMVerificationEntity>> verifyServiceStop(@Path("opco") String opco, @Body ISUMDetailsEntity body);

    /**
     * Signed-in outage report keyed by account. reportAnonymousOutage sends the same
     * ReportOutageEntity body keyed by opco and decodes the same transaction type.
     */
    @POST("auth/accounts/{accountId}/outage")
    ApiCall<DraratixResponse<ReportOutageTransactionEntity>> reportOutage(@Path("accountId") String accountId, @Body ReportOutageEntity body);

    /**
     * getSsoData, getIntelliSourceSso and this call all decode SSOEntity for one account and
     * premise and differ only in the last path segment.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/ffssodata")
    ApiCall<DraratixResponse<SSOEntity>> getFfssoData(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    @PUT("auth/accounts/{accountId}/premises/{premiseId}/home_profile")
    ApiCall<DraratixResponse<Object>> updateHomeProfile(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Body Map<String, String> body);

    /**
     * lookupMaskedUsernames POSTs to this same path. This variant decodes the payload as a single
     * String, while that one decodes a list of entities.
     */
    @POST("anon/{opco}/recover/username")
    ApiCall<DraratixResponse<String>> recoverUsername(@Path("opco") String opco, @Body Map<String, String> body);

    @POST("auth/accounts/{accountId}/payments/arrangement")
    ApiCall<DraratixResponse<PaymentArrangementEntity>> getPaymentArrangement(@Path("accountId") String accountId, @Body Map<String, String> body);

    /**
     * Shares its path with submitScheduledPayment. This PUT takes an Object-valued map, so values
     * that are not strings can be sent, while the POST variant takes only strings.
     */
    @PUT("auth/accounts/{accountId}/payments/schedule/{paymentId}")
    ApiCall<DraratixResponse<ScheduledPaymentEntity>> updateScheduledPayment(@Path("accountId") String accountId, @Path("paymentId") String paymentId, @Body Map<String, Object> body);

    @GET("auth/accounts/{accountId}/alerts/preferences/push")
    ApiCall<DraratixResponse<AlertPreferencesEntity>> getPushAlertPreferences(@Path("accountId") String accountId);

    /**
     * The address helpers (units, streets, lookup) all take Object-valued maps, so numbers or
     * nested values pass to the converter as-is.
     */
    @POST("anon/{opco}/address/units")
    ApiCall<DraratixResponse<List<AptNoData>>> lookupAddressUnits(@Path("opco") String opco, @Body Map<String, Object> body);

    /**
     * Fetches one tip named by tipName. getEnergyTips uses the same path without that segment and
     * returns every tip for the premise as a list.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/tips/{tipName}")
    ApiCall<DraratixResponse<EnergyTipEntity>> getEnergyTip(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("tipName") String tipName);

    @PUT("auth/profile/password")
    ApiCall<DraratixResponse<Object>> changePassword(@Body Map<String, String> body);

    @GET("anon/{opco}/registration/questions")
    ApiCall<DraratixResponse<List<String>>> getRegistrationQuestions(@Path("opco") String opco);

    @POST("auth/accounts/{accountId}/payments/recurring")
    ApiCall<DraratixResponse<AutoPayTransactionEntity>> createAutoPay(@Path("accountId") String accountId, @Body Map<String, Object> body);

    /**
     * Takes no parameters, so the signed-in session alone decides which accounts come back.
     */
    @GET("auth/accounts")
    ApiCall<DraratixResponse<List<AccountEntity>>> getAccounts();

    /**
     * Sits under "noti/" rather than "auth/" or "anon/", and has neither an opco nor an account id
     * in its path.
     */
    @POST("noti/registration")
    ApiCall<DraratixResponse<Object>> registerNotifications(@Body Map<String, Object> body);

    @POST("anon/{opco}/address/streets")
    ApiCall<DraratixResponse<List<String>>> lookupStreets(@Path("opco") String opco, @Body Map<String, Object> body);

    /**
     * Budget billing removal follows the same POST ".../delete" pattern as auto-pay, so the body
     * can say what to remove. getBudgetBillingInfo and updateBudgetBilling read and change the
     * same resource.
     */
    @POST("auth/accounts/{accountId}/billing/budget/delete")
    ApiCall<DraratixResponse<BudgetBillingTransactionEntity>> deleteBudgetBilling(@Path("accountId") String accountId, @Body Map<String, String> body);

    @POST("anon/{opco}/outage")
    ApiCall<DraratixResponse<ReportOutageTransactionEntity>> reportAnonymousOutage(@Path("opco") String opco, @Body ReportOutageEntity body);

    /**
     * Uses a true HTTP DELETE with no body. setPeakOverride POSTs to the same device path to
     * create an override, and getPeakOverrides lists them per premise.
     */
    @DELETE("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/override")
    ApiCall<DraratixResponse<Object>> deletePeakOverride(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak")
    ApiCall<DraratixResponse<PeakRewardsSummaryEntity>> getPeakRewardsSummary(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/service/appointments/query")
    ApiCall<DraratixResponse<List<AppointmentEntity>>> getAppointments(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    /**
     * The wallet has four calls: addWallet POSTs, this PUT changes an entry, queryWallet POSTs to
     * ".../query", and deleteWallet POSTs to ".../delete". In every case the entry is identified
     * only through the body map.
     */
    @PUT("auth/wallet")
    ApiCall<DraratixResponse<Object>> updateWallet(@Body Map<String, String> body);

    @GET("auth/accounts/{accountId}/billing/budget")
    ApiCall<DraratixResponse<BudgetBillingInfoEntity>> getBudgetBillingInfo(@Path("accountId") String accountId);

    @POST("anon/{opco}/address/lookup")
    ApiCall<DraratixResponse<List<AddressLookUpEntity>>> lookupAddress(@Path("opco") String opco, @Body Map<String, Object> body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/sso/intellisource")
    ApiCall<DraratixResponse<SSOEntity>> getIntelliSourceSso(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    @PUT("auth/accounts/{accountId}/default")
    ApiCall<DraratixResponse<Object>> setDefaultAccount(@Path("accountId") String accountId);

    @GET("auth/accounts/{accountId}/alerts/accounts")
    ApiCall<DraratixResponse<AlertLanguageEntity>> getAlertLanguage(@Path("accountId") String accountId);

    @GET("auth/accounts/{accountId}/billing/duedate")
    ApiCall<DraratixResponse<DueDateExtensionEntity>> getDueDateExtension(@Path("accountId") String accountId);

    @POST("auth/accounts/{accountId}/payments/schedule/{paymentId}")
    ApiCall<DraratixResponse<ScheduledPaymentEntity>> submitScheduledPayment(@Path("accountId") String accountId, @Path("paymentId") String paymentId, @Body Map<String, String> body);

    @GET("anon/{opco}/config/features")
    ApiCall<DraratixResponse<FeatureFlagsEntity>> getFeatureFlags(@Path("opco") String opco);

    /**
     * The routing number is a path segment, so Retrofit URL-encodes it and it never appears in a
     * query string or body.
     */
    @GET("anon/{opco}/bank/{routingNumber}")
    ApiCall<DraratixResponse<ValidateBankEntity>> validateBank(@Path("opco") String opco, @Path("routingNumber") String routingNumber);

    /**
     * Unlike the other anonymous calls, the operating-company segment is fixed in the path and not
     * taken as a parameter, so only the zip varies.
     */
    @GET("anon/BGE/zipcode/validate/{zip}")
    ApiCall<DraratixResponse<ZipEntity>> validateZipCode(@Path("zip") String zip);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/home_profile")
    ApiCall<DraratixResponse<HomeProfileEntity>> getHomeProfile(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    @POST("anon/{opco}/recover/password")
    ApiCall<DraratixResponse<Object>> recoverPassword(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * Takes an Object-valued map, so non-string registration fields can be sent. Compare
     * validateRegistration and checkDuplicateRegistration, which accept only strings.
     */
    @POST("anon/{opco}/registration")
    ApiCall<DraratixResponse<Object>> registerAccount(@Path("opco") String opco, @Body Map<String, Object> body);

    /**
     * The body is a typed MoveServiceDetailsRequestEntity rather than a map, and the reply decodes
     * into a confirmation entity.
     */
    @POST("anon/{opco}/service/residential/move")
    ApiCall<DraratixResponse<MoveServiceConfirmationEntity>> submitMoveService(@Path("opco") String opco, @Body MoveServiceDetailsRequestEntity body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/settings")
    ApiCall<DraratixResponse<PeakRewardsSettingsEntity>> getPeakDeviceSettings(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId);

    @POST("auth/accounts/{accountId}/payments/schedule")
    ApiCall<DraratixResponse<ScheduledPaymentEntity>> schedulePayment(@Path("accountId") String accountId, @Body Map<String, Object> body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/usage/forecast_bill")
    ApiCall<DraratixResponse<List<BillForecastEntity>>> getBillForecast(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/override")
    ApiCall<DraratixResponse<Object>> setPeakOverride(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId, @Body Map<String, String> body);

    /**
     * Removes paperless billing with a true DELETE and no body. updatePaperlessBilling PUTs to the
     * same path with a string map, and both decode the same transaction type.
     */
    @DELETE("auth/accounts/{accountId}/billing/paperless")
    ApiCall<DraratixResponse<PaperlessBillingTransactionEntity>> deletePaperlessBilling(@Path("accountId") String accountId);

    @POST("auth/accounts/{accountId}/payments/recurring/delete")
    ApiCall<DraratixResponse<AutoPayTransactionEntity>> deleteAutoPay(@Path("accountId") String accountId, @Body Map<String, String> body);

    @POST("auth/wallet/delete")
    ApiCall<DraratixResponse<Object>> deleteWallet(@Body Map<String, String> body);

    @POST("anon/{opco}/registration/duplicate")
    ApiCall<DraratixResponse<Object>> checkDuplicateRegistration(@Path("opco") String opco, @Body Map<String, String> body);

    @POST("auth/wallet/query")
    ApiCall<DraratixResponse<WalletListEntity>> queryWallet(@Body Map<String, String> body);

    /**
     * The anonymous meter ping POSTs by opco with identifying values in the body. getMeterPing is
     * the signed-in GET keyed by account and premise, and both decode MeterPingEntity.
     */
    @POST("anon/{opco}/outage/ping")
    ApiCall<DraratixResponse<MeterPingEntity>> pingMeter(@Path("opco") String opco, @Body Map<String, String> body);

    @POST("anon/{opco}/service/workdays")
    ApiCall<DraratixResponse<WorkdaysEntity>> getWorkdays(@Path("opco") String opco, @Body Map<String, Object> body);

    @POST("auth/accounts/{accountId}/outage/tracker")
    ApiCall<DraratixResponse<OutageTrackerData>> getOutageTracker(@Path("accountId") String accountId, @Body Map<String, String> body);

    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/schedule")
    ApiCall<DraratixResponse<Object>> setPeakSchedule(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId, @Body PeakRewardsScheduleEntity body);

    @PUT("auth/accounts/{accountId}/billing/budget")
    ApiCall<DraratixResponse<BudgetBillingTransactionEntity>> updateBudgetBilling(@Path("accountId") String accountId);

    @GET("auth/accounts/{accountId}/payments")
    ApiCall<DraratixResponse<PaymentEntity>> getPayments(@Path("accountId") String accountId);

    @PUT("anon/{opco}/registration/confirmation")
    ApiCall<DraratixResponse<Boolean>> updateRegistrationConfirmation(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * The flags are boxed Booleans. When either is null, Retrofit leaves that query parameter out:
     * for example, meterPing=true and summary=null produce only ?meterPing=true.
     */
    @GET("auth/accounts/{accountId}/outage")
    ApiCall<DraratixResponse<List<OutageStatusEntity>>> getOutageStatus(@Path("accountId") String accountId, @Query("meterPing") Boolean meterPing, @Query("summary") Boolean summary);

    @POST("anon/{opco}/account/details")
    ApiCall<DraratixResponse<UnauthAccountDetailResponseEntity>> getUnauthAccountDetails(@Path("opco") String opco, @Body Map<String, Object> body);

    /**
     * Write side of getPeakDeviceSettings, sending the same entity type back to the same path by
     * POST.
     */
    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/settings")
    ApiCall<DraratixResponse<Object>> setPeakDeviceSettings(@Path("accountId") String accountId, @Path("premiseId") String premiseId, @Path("deviceId") String deviceId, @Body PeakRewardsSettingsEntity body);

    @PUT("auth/accounts/{accountId}/billing/paperless")
    ApiCall<DraratixResponse<PaperlessBillingTransactionEntity>> updatePaperlessBilling(@Path("accountId") String accountId, @Body Map<String, String> body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/tips")
    ApiCall<DraratixResponse<List<EnergyTipEntity>>> getEnergyTips(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    /**
     * Final step of the stop flow that verifyServiceStop checks first. It returns a confirmation
     * entity rather than a verification entity.
     */
    @POST("anon/{opco}/service/residential/stop")
    ApiCall<DraratixResponse<ISUMConfirmationEntity>> submitServiceStop(@Path("opco") String opco, @Body ISUMDetailsEntity body);

    @POST("anon/{opco}/recover/username")
    ApiCall<DraratixResponse<List<MaskedUsernameEntity>>> lookupMaskedUsernames(@Path("opco") String opco, @Body Map<String, String> body);

    @POST("auth/wallet")
    ApiCall<DraratixResponse<Object>> addWallet(@Body Map<String, String> body);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/outage/ping")
    ApiCall<DraratixResponse<MeterPingEntity>> getMeterPing(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    /**
     * Same path as lookupAccounts, but the body map allows Object values and the list decodes into
     * the unauthenticated response type.
     */
    @POST("anon/{opco}/account/lookup")
    ApiCall<DraratixResponse<List<UnauthAccountLookupResponseEntity>>> lookupUnauthAccounts(@Path("opco") String opco, @Body Map<String, Object> body);

    /**
     * The path segment is "alerts", but the payload decodes as UpdatesEntity. It is one of several
     * anonymous config reads alongside maintenance, versions and features.
     */
    @GET("anon/{opco}/config/alerts")
    ApiCall<DraratixResponse<UpdatesEntity>> getUpdates(@Path("opco") String opco);

    @GET("auth/accounts/{accountId}/premises/{premiseId}/ssodata")
    ApiCall<DraratixResponse<SSOEntity>> getSsoData(@Path("accountId") String accountId, @Path("premiseId") String premiseId);

    /**
     * Anonymous password change keyed by opco. changePassword does the same under "auth/" without
     * an opco.
     */
    @PUT("anon/{opco}/profile/password")
    ApiCall<DraratixResponse<Object>> changeAnonPassword(@Path("opco") String opco, @Body Map<String, String> body);

    /**
     * The registration fields go as string pairs, and the reply decodes into
     * ValidatedAccountEntity.
     */
    @POST("anon/{opco}/registration/validate")
    ApiCall<DraratixResponse<ValidatedAccountEntity>> validateRegistration(@Path("opco") String opco, @Body Map<String, String> body);

}
