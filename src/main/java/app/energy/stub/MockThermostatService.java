/*
 * Fakes the notification and thermostat API with in-memory answers. The only state that changes is
 * the enabled flag, written by setNotificationsEnabled and read back by areNotificationsEnabled.
 * status and schedule are final objects created with the service and handed to every caller of
 * getPreference and getNotice. Write-style calls such as sendNotice, scheduleNotice, updateReceipt
 * and deleteNotice only null-check their arguments and report success. Every asynchronous answer
 * flows through respond, which calls back synchronously.
 */
package app.energy.stub;

import kotlin.jvm.internal.Intrinsics;
import app.model.Summary;
import app.model.BillingResponse;
import app.model.ServicePeriod;
import app.model.ThermostatState;

import api.NetworkException;
import api.NotificationApi;
import api.Result;
import api.ResponseCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MockThermostatService implements NotificationApi {
    private boolean simulateError;
    /**
     * Starts false, so notifications read as disabled until setNotificationsEnabled(true) is
     * called.
     */
    private boolean enabled;

    /**
     * Callers of getPreference and getNotice all receive these same two instances across calls.
     */
    private final BillingResponse status = new BillingResponse();
    private final Summary schedule = new Summary();

    public MockThermostatService(boolean simulateError) {
        // simulateError is fixed here for the service's lifetime; this class has no setter for it.
        this.simulateError = simulateError;
    }

    /**
     * With a null callback nothing happens; otherwise the Result pairs the response with a
     * NetworkException only when simulateError is true.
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
    public void getNotices(String accountId, String premiseId, ResponseCallback<List<ServicePeriod>> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        // A new empty list per call, so a caller adding to it does not affect later answers.
        respond(resultListener, new ArrayList<>());
    }

    @Override
    public void sendNotice(String accountId, String premiseId, String deviceId, Summary schedule, ResponseCallback<Object> resultListener) {
        // The schedule parameter shadows the field of the same name; here it is only null-checked,
        // and getNotice keeps returning the field.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        respond(resultListener, true);
    }

    @Override
    public void getReceipt(String accountId, String premiseId, String deviceId, ResponseCallback<ThermostatState> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // A fresh default ThermostatState each time; settings given to updateReceipt are not kept.
        respond(resultListener, new ThermostatState());
    }

    @Override
    public void getNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Summary> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        respond(resultListener, schedule);
    }

    @Override
    public void scheduleNotice(String accountId, String premiseId, String deviceId, Date scheduledDate, ResponseCallback<Object> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        respond(resultListener, true);
    }

    @Override
    public void setNotificationsEnabled(boolean state) {
        // The only mutation in the class; no callback is involved.
        enabled = state;
    }

    @Override
    public void getPreference(String accountId, String premiseId, ResponseCallback<BillingResponse> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        respond(resultListener, status);
    }

    @Override
    public void updateReceipt(String accountId, String premiseId, String deviceId, ThermostatState thermostatSettings, ResponseCallback<Boolean> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(thermostatSettings, "thermostatSettings");
        respond(resultListener, true);
    }

    @Override
    public boolean areNotificationsEnabled() {
        return enabled;
    }

    @Override
    public void deleteNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Object> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        respond(resultListener, true);
    }
}
