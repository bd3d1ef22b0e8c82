/*
 * Declares outage queries and reports; every call but getOutageSchedule answers through a
 * ResponseCallback, while getOutageSchedule returns its KeyValueRecord directly, so its result is
 * ready when it returns.
 */
package api;

import com.draratix.mobile.service.entity.OutageTrackerData;

import app.model.Account2;
import app.model.Alert;
import app.model.Bill;
import app.model.Customer;
import app.model.KeyValueRecord;

import java.util.List;

public interface OutageApi {

    void getOutageSummary(String outageId, String period, ResponseCallback<Alert> callback);

    void getOutageItems(String region, String status, String cursor, ResponseCallback<List<Bill>> callback);

    void getOutageDetail(String serviceType, String callId, ResponseCallback<Alert> callback);

    void getOutagesForAccount(Account2 account, boolean includeEstimated, ResponseCallback<List<Bill>> callback);

    void reportOutage(String serviceType, String alertType, Customer customer, ResponseCallback<Boolean> callback);

    void updateOutageRequest(Account2 account, Customer customer, ResponseCallback<Boolean> callback);

    KeyValueRecord getOutageSchedule(Account2 account, String referenceYear);

    /**
     * Its result type, OutageTrackerData, comes from the service entity package rather than
     * app.model like the other results.
     */
    void getOutageTracker(String serviceType, String requestType, String contactId, ResponseCallback<OutageTrackerData> callback);
}
