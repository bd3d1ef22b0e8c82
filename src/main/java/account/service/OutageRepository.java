/*
 * Wraps the account API calls used for outages: each public method builds its request arguments,
 * enqueues the call through NetworkManager, and hands the reply to a callback object that maps the
 * response entity with OutageEntityMappers and posts a Result to the caller's ResponseCallback.
 * Successful report calls also record when an outage was reported, as a millisecond timestamp in
 * the app's private shared preferences under an account:premise:reported key. getOutageSchedule
 * reads that timestamp back and clears it once it is more than eight hours old. Those preferences
 * are the only state the methods share, since the class itself holds no fields.
 */
package account.service;

import android.content.SharedPreferences;

import app.di.BuildSettings;
import app.model.Account2;
import app.model.Alert;
import app.model.Bill;
import app.model.Customer;
import app.model.KeyValueRecord;

import api.NetworkException;
import api.OutageApi;
import api.Result;
import api.ResponseCallback;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.MeterPingEntity;
import com.draratix.mobile.service.entity.OutageStatusEntity;
import com.draratix.mobile.service.entity.OutageTrackerData;
import com.draratix.mobile.service.entity.ReportOutageEntity;
import com.draratix.mobile.service.entity.ReportOutageTransactionEntity;
import com.draratix.mobile.service.mapping.OutageEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;
import com.draratix.mobile.service.network.Meta;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class OutageRepository implements OutageApi {

    /**
     * Reads a stored report time; getLong returns 0 when the key has never been written, which
     * getOutageSchedule treats the same as a cleared entry.
     */
    private final long getReportedTime(String key) {
        return DraratixMobileApplication.Companion.getInstance().getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /**
     * Builds the preferences key, e.g. account "123" and premise "P1" give "123:P1:reported";
     * callers turn a null premise into "", giving "123::reported".
     */
    private final String reportKey(String accountNumber, String premiseId) {
        return accountNumber + ":" + premiseId + ":reported";
    }

    /**
     * Writes through apply(), which updates the in-memory preferences at once and saves to disk
     * asynchronously, so a following getReportedTime already sees the new value. Writing 0 makes
     * the entry read as absent.
     */
    private final void putReportedTime(String key, long time) {
        SharedPreferences.Editor editor = DraratixMobileApplication.Companion.getInstance().getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong(key, time);
        editor.apply();
    }

    @Override
    public void getOutageSummary(String accountNumber, String str, ResponseCallback<Alert> responseCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        NetworkManager.INSTANCE.getAccountApi().getMeterPing(accountNumber, str == null ? "" : str).enqueue(new MeterInfoLookupCallback(responseCallback));
    }

    @Override
    public void getOutageItems(String accountNumber, String str, String str2, ResponseCallback<List<Bill>> responseCallback) {
        // None of the three arguments is null-checked here, so a null phone or auid goes into the
        // query map as a null value.
        Map x = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("account_number", accountNumber), kotlin.TuplesKt.to("phone", str), kotlin.TuplesKt.to("auid", str2));
        NetworkManager.INSTANCE.getAccountApi().queryOutageStatus(BuildSettings.flavor.getId(), x).enqueue(new OutageListCallback(responseCallback));
    }

    @Override
    public void getOutageDetail(String accountNumber, String str, ResponseCallback<Alert> responseCallback) {
        // Query map for the meter ping keyed by accountNumber and premiseId; the build flavor's id
        // is the first request argument, as in getOutageItems and reportOutage.
        Map x = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("accountNumber", accountNumber), kotlin.TuplesKt.to("premiseId", str));
        NetworkManager.INSTANCE.getAccountApi().pingMeter(BuildSettings.flavor.getId(), x).enqueue(new MeterInfoCallback(responseCallback));
    }

    @Override
    public void getOutagesForAccount(Account2 account, boolean forceRefresh, ResponseCallback<List<Bill>> responseCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        // Boolean.FALSE is sent as the second request argument every time, and forceRefresh is
        // passed through. OutageStatusCallback keeps the account so it can attach the mapped bills
        // to it.
        NetworkManager.INSTANCE.getAccountApi().getOutageStatus(account.getNumber(), Boolean.FALSE, forceRefresh).enqueue(new OutageStatusCallback(account, responseCallback));
    }

    @Override
    public void reportOutage(String accountNumber, String str, Customer customer, ResponseCallback<Boolean> responseCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // A null mapping result is replaced with an empty entity so the request still carries a
        // body.
        ReportOutageEntity reportOutage = OutageEntityMappers.getInstance().mapReportOutage(customer);
        if (reportOutage == null) {
            reportOutage = new ReportOutageEntity();
        }

        // Local callback capturing accountNumber, str and responseCallback; it runs when the
        // anonymous report request completes.
        final class ReportOutageCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ReportOutageCallback() {
                super(2);
            }

            public final void handle(DraratixResponse<ReportOutageTransactionEntity> draratixResponse, NetworkException exception) {
                boolean booleanValue = false;
                if (draratixResponse != null && draratixResponse.getSuccess()) {
                    booleanValue = true;
                }
                
                // Only a successful report is recorded, so a failed one leaves getOutageSchedule
                // without a record for this account and premise.
                if (booleanValue) {
                    OutageRepository repository = OutageRepository.this;
                    String account = accountNumber;
                    String premise = str;
                    // Records the current time under accountNumber:premise:reported, using "" for
                    // a null premise so the key matches the one getOutageSchedule builds for the
                    // same null premise.
                    saveReportedTimeFor(repository, account, premise == null ? "" : premise);
                }
                
                // The caller gets a reply on every path: null data when there is no response,
                // otherwise the response's success flag, together with whatever exception arrived.
                ResponseCallback.MainThreadPoster.INSTANCE.post(responseCallback, Result.Companion.create(draratixResponse == null ? null : Boolean.valueOf(draratixResponse.getSuccess()), exception));
            }

            @Override
            public Object invoke(Object o, Object o2) {
                handle((DraratixResponse) o, (NetworkException) o2);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Sent as an anonymous report under the build flavor's id, not under the account number
        // used by updateOutageRequest.
        NetworkManager.INSTANCE.getAccountApi().reportAnonymousOutage(BuildSettings.flavor.getId(), reportOutage).enqueue(new ReportOutageCallback());
    }

    @Override
    public void updateOutageRequest(Account2 account, Customer customer, ResponseCallback<Boolean> responseCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        // Same empty-entity fallback as reportOutage when the mapper returns null.
        ReportOutageEntity reportOutage = OutageEntityMappers.getInstance().mapReportOutage(customer);
        if (reportOutage == null) {
            reportOutage = new ReportOutageEntity();
        }

        final class ReportOutageStatusCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ReportOutageStatusCallback() {
                super(2);
            }

            public final void handle(DraratixResponse<ReportOutageTransactionEntity> draratixResponse, NetworkException exception) {
                boolean booleanValue;
                
                if (draratixResponse != null && draratixResponse.getSuccess()) {
                    booleanValue = true;
                } else {
                    booleanValue = false;
                }
                
                if (booleanValue) {
                    OutageRepository repository = OutageRepository.this;
                    Account2 target = account;
                    // draratixResponse cannot be null here, because booleanValue is true only for a
                    // non-null, successful response.
                    ReportOutageTransactionEntity transaction = draratixResponse.getData();
                    // The etr date is read from the transaction data, or left null when the
                    // response carries no data.
                    Date etr = transaction == null ? null : transaction.getEtr();
                    // markReported stores the current time under the account's key with an empty
                    // premise, so getOutageSchedule finds it when called with a null or empty
                    // premise.
                    repository.markReported(target, etr);
                }
                
                // Posted whether or not the update succeeded, following the same
                // null-or-success-flag rule as reportOutage.
                ResponseCallback.MainThreadPoster.INSTANCE.post(responseCallback, Result.Companion.create(draratixResponse != null ? Boolean.valueOf(draratixResponse.getSuccess()) : null, exception));
            }

            @Override
            public Object invoke(Object o, Object o2) {
                handle((DraratixResponse) o, (NetworkException) o2);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Unlike reportOutage, this request is addressed by the account number rather than the
        // flavor id.
        NetworkManager.INSTANCE.getAccountApi().reportOutage(account.getNumber(), reportOutage).enqueue(new ReportOutageStatusCallback());
    }

    @Override
    public void getOutageTracker(String accountNumber, String deviceID, String servicePointID, ResponseCallback<OutageTrackerData> responseCallback) {
        // All three identifiers are required; a null one throws before any request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(servicePointID, "servicePointID");
        Map x = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("accountID", accountNumber), kotlin.TuplesKt.to("deviceID", deviceID), kotlin.TuplesKt.to("servicePointID", servicePointID));
        // The account number goes both in the path argument and, as accountID, in the query map.
        NetworkManager.INSTANCE.getAccountApi().getOutageTracker(accountNumber, x).enqueue(new OutageTrackerCallback(responseCallback));
    }

    @Override
    public KeyValueRecord getOutageSchedule(Account2 account, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        String reportKey = reportKey(account.getNumber(), str == null ? "" : str);
        long reportedTime = getReportedTime(reportKey);
        
        // A stored 0 means never reported or already cleared; any value below 1 counts as no
        // record.
        if (reportedTime < 1) {
            return null;
        } else if (System.currentTimeMillis() - reportedTime > 28800000) {
            // More than 8 hours
            putReportedTime(reportKey, 0L);
            // Reached after the expired entry was reset to 0; e.g. a report made 9 hours ago gives
            // 32,400,000 ms, more than 28,800,000, so it is cleared and later calls take the first
            // branch.
            return null;
        } else {
            // Within the window, e.g. reported 2 hours ago (7,200,000 ms), a record is returned
            // with the account number, the premise as passed (possibly null), a null third field
            // and the report time as a Date.
            return new KeyValueRecord(account.getNumber(), str, null, new Date(reportedTime));
        }
    }

    /**
     * Records the current time as the report time for the account under an empty premise.
     */
    public void markReported(Account2 account, Date date) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        putReportedTime(reportKey(account.getNumber(), ""), System.currentTimeMillis());
    }

    /**
     * Static forwarder to the private saveReportedTime, called from the report callback in
     * reportOutage with a non-null premise.
     */
    public static final void saveReportedTimeFor(OutageRepository repository, String accountNumber, String premiseId) {
        repository.saveReportedTime(accountNumber, premiseId);
    }

    private final void saveReportedTime(String accountNumber, String premiseId) {
        putReportedTime(reportKey(accountNumber, premiseId), System.currentTimeMillis());
    }

    /**
     * Handles the meter ping started by getOutageDetail; it holds only the caller's callback and a
     * new one is created for each request.
     */
    static final class MeterInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Alert> callback;

        MeterInfoCallback(ResponseCallback<Alert> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<MeterPingEntity> draratixResponse, NetworkException exception) {
            OutageEntityMappers mappers = OutageEntityMappers.getInstance();

            // The meter info is taken from response.data.meterInfo; a null at any level leaves it
            // null, and the mapper is still called with null so the caller receives a posted
            // Result on every path.
            MeterPingEntity.MeterInfoEntity meterInfoEntity = null;
            
            if (draratixResponse != null) {
                MeterPingEntity pingEntity = draratixResponse.getData();
                if (pingEntity != null) {                    
                    meterInfoEntity = pingEntity.getMeterInfo();
                }
            }
            
            Alert alert = mappers.mapMeterInfo(meterInfoEntity);
            ResponseCallback.MainThreadPoster mainThreadPoster = ResponseCallback.MainThreadPoster.INSTANCE;
            ResponseCallback<Alert> responseCallback2 = callback;
            Result.Companion companion2 = Result.Companion;
            mainThreadPoster.post(responseCallback2, companion2.create(alert, exception));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same mapping as MeterInfoCallback, used for the getMeterPing request from getOutageSummary.
     */
    static final class MeterInfoLookupCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Alert> callback;

        MeterInfoLookupCallback(ResponseCallback<Alert> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<MeterPingEntity> draratixResponse, NetworkException exception) {
            OutageEntityMappers mappers = OutageEntityMappers.getInstance();
            
            MeterPingEntity.MeterInfoEntity meterInfoEntity = null;
            if (draratixResponse != null) {
                MeterPingEntity pingEntity = draratixResponse.getData();
                if (pingEntity != null) {
                    meterInfoEntity = pingEntity.getMeterInfo();
                }
            }
            
            Alert alert = mappers.mapMeterInfo(meterInfoEntity);
            ResponseCallback.MainThreadPoster mainThreadPoster = ResponseCallback.MainThreadPoster.INSTANCE;
            ResponseCallback<Alert> responseCallback2 = callback;
            Result.Companion companion2 = Result.Companion;
            mainThreadPoster.post(responseCallback2, companion2.create(alert, exception));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Handles getOutagesForAccount replies and, besides posting a result, updates the Account2 it
     * was built with: on success it replaces the account's bills, and for certain error codes it
     * adds a marker bill.
     */
    static final class OutageStatusCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<List<Bill>> callback;
        final Account2 account;

        OutageStatusCallback(Account2 account, ResponseCallback<List<Bill>> responseCallback) {
            super(2);
            this.account = account;
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<List<OutageStatusEntity>> draratixResponse, NetworkException exception) {
            boolean booleanValue = false;
            if (draratixResponse != null && draratixResponse.getSuccess()) {
                booleanValue = true;
            }

            if (booleanValue) {
                // Each mapped bill is linked back to the account before the list is stored on it.
                List<Bill> outageStatuses = OutageEntityMappers.getInstance().mapOutageStatuses(draratixResponse.getData());
                if (outageStatuses != null) {
                    Account2 target = account;
                    for (Bill bill : outageStatuses) {
                        bill.setAccount(target);
                    }
                }
                // The account gets the mapped list itself, which may be null; the caller gets a
                // copy made by toList, so later changes to one list do not show in the other.
                account.setBills(outageStatuses);
                ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(outageStatuses == null ? null : kotlin.collections.CollectionsKt.toList(outageStatuses), exception));
            } else {
                // Failure path: the server's meta code decides whether a marker bill is added to
                // the account; every branch below posts null data with the exception.
                Meta meta = draratixResponse != null ? draratixResponse.getMeta() : null;
                
                String code;
                if (meta != null) {
                    code = meta.getCode();
                } else {
                    code = null;
                }

                if (code != null) {
                    // The switch on hashCode only narrows the candidates; each case still compares
                    // the string with equals, and a hash match with a different string falls
                    // through to the plain null result.
                    switch (code.hashCode()) {
                        case -1717463568: {
                            if (code.equals("FN-NON-SERVICE")) {
                                // e.g. code "FN-NON-SERVICE" adds one new bill flagged as final to
                                // the account, then posts null data.
                                Account2 target = account;
                                Bill bill = new Bill();
                                bill.setFinalBill(true);
                                kotlin.Unit nonService = kotlin.Unit.INSTANCE;
                                target.addBill(bill);
                            }
                            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
                            return;
                        }
                        case 1041985314: {
                            // For "FN-ACCOUNT-NOPAY" a bill marked as not paid is added instead.
                            if (code.equals("FN-ACCOUNT-NOPAY")) {
                                Account2 target = account;
                                Bill bill = new Bill();
                                bill.setPaid(false);
                                kotlin.Unit nonService = kotlin.Unit.INSTANCE;
                                target.addBill(bill);
                                ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
                                return;
                            }
                            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
                            return;
                        }
                        case 1936779696: {
                            // "FN-ACCOUNT-FINALED" is marked the same way as non-service, with a
                            // final-bill marker.
                            if (code.equals("FN-ACCOUNT-FINALED")) {
                                Account2 target = account;
                                Bill bill = new Bill();
                                bill.setFinalBill(true);
                                kotlin.Unit nonService = kotlin.Unit.INSTANCE;
                                target.addBill(bill);
                            }
                            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
                            return;
                        }
                    }
                    
                    // Any other code reaches this post without changing the account.
                    ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
                    return;
                }
                // No meta or no code: nothing is added to the account.
                ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(null, exception));
            }
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Maps the queryOutageStatus reply from getOutageItems without touching any account; a null
     * response or data is passed to the mapper as null.
     */
    static final class OutageListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<List<Bill>> callback;

        OutageListCallback(ResponseCallback<List<Bill>> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<List<OutageStatusEntity>> draratixResponse, NetworkException exception) {
            List<Bill> outageStatuses = OutageEntityMappers.getInstance().
                    mapOutageStatuses(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(outageStatuses, exception));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Passes the tracker data through unmapped, or null when there is no response.
     */
    static final class OutageTrackerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<OutageTrackerData> callback;

        OutageTrackerCallback(ResponseCallback<OutageTrackerData> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<OutageTrackerData> draratixResponse, NetworkException exception) {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, 
                    Result.Companion.create(draratixResponse == null ? null : draratixResponse.getData(), exception));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }
}
