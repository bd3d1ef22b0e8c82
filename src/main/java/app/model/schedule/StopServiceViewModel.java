/*
 * Starts the stop-service flow. requestStopService asks the account service for the current
 * account's details and routes the result through handleStopResponse. That handler uses the
 * meter's rate settings to set the final-bill and supplier flags on the shared StopMoveState, then
 * passes the result on to the caller's callback unchanged. buildStopServiceUrl gives the web
 * address for stopping service on the current host.
 */
package app.model.schedule;

import accountpicker.BaseViewModel;
import analytics.HostNames;
import api.Result;
import api.ResponseCallback;
import api.ServiceApi;
import app.model.Meter2;
import app.model.MeterSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StopServiceViewModel extends BaseViewModel {
    private final ServiceApi accountService;
    private final StopMoveState activityViewModel;
    public StopServiceViewModel(ServiceApi mAccountService, StopMoveState activityViewModal) {
        Intrinsics.checkNotNullParameter(mAccountService, "mAccountService");
        Intrinsics.checkNotNullParameter(activityViewModal, "activityViewModal");
        this.accountService = mAccountService;
        this.activityViewModel = activityViewModal;
    }
    /**
     * Runs when the account details load. The flags change only when the meter settings carry a
     * non-null type; with no data, no settings or a null type they stay as they were. The callback
     * is called on every path.
     */
    private static final void handleStopResponse(StopServiceViewModel this$0, ResponseCallback $callback, Result it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callback, "$callback");
        Intrinsics.checkNotNullParameter(it, "it");
        String timeZone;
        Meter2 meter = (Meter2) it.getValue();
        MeterSettings settings;
        if (meter != null && (settings = meter.getRateInfo()) != null) {
            timeZone = settings.getTimeZone();
        } else {
            timeZone = null;
        }
        // The value tested against the prefixes is the settings' getTimeZone, read again from the
        // same result on each branch.
        if (timeZone != null) {
            // "RES" marks the account residential; anything else is treated as commercial
            update: {
                // A failed result whose settings are present skips this branch and falls through
                // to the non-residential flags.
                if (it.isSuccess()) {
                    String timeZone1;
                    Meter2 meter1 = (Meter2) it.getValue();
                    MeterSettings settings1;
                    if (meter1 != null && (settings1 = meter1.getRateInfo()) != null) {
                        timeZone1 = settings1.getTimeZone();
                    } else {
                        timeZone1 = null;
                    }
                    // The match is case-sensitive because ignoreCase is false: "RES01" sets final
                    // bill on with no supplier agreement, while "res01" does not.
                    if (StringsKt.startsWith(timeZone1, "RES", false)) {
                        this$0.activityViewModel.setFinalBill(true);
                        this$0.activityViewModel.setSupplierAgreed(false);
                        break update;
                    }
                }
                if (it.isSuccess()) {
                    String timeZone2;
                    Meter2 meter2 = (Meter2) it.getValue();
                    MeterSettings settings2;
                    if (meter2 != null && (settings2 = meter2.getRateInfo()) != null) {
                        timeZone2 = settings2.getTimeZone();
                    } else {
                        timeZone2 = null;
                    }
                    StringsKt.startsWith(timeZone2, "COMM", false);
                }
                // Reached for any value not starting with "RES" and for unsuccessful results:
                // final bill off, supplier agreed on.
                this$0.activityViewModel.setFinalBill(false);
                this$0.activityViewModel.setSupplierAgreed(true);
            }
        }
        $callback.onResponse(it);
    }
    public final String buildStopServiceUrl() {
        // The host is read from HostNames on each call; the referrer query marks the request as
        // coming from the mobile app.
        return "https://" + HostNames.getHost() + "/CustomerServices/service/stop?referrer=mobileapp";
    }
    public final void requestStopService(ResponseCallback<Meter2> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The current account is read when the request is sent. The flags are then written to this
        // view model's shared state before the caller's callback sees the result.
        this.accountService.getInvoice(this.accountService.getCurrentAccount(), 32, result -> handleStopResponse(this, callback, result));
    }
}
