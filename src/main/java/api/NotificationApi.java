/*
 * Declares receipt, preference and notice calls; all except setNotificationsEnabled and
 * areNotificationsEnabled hand their result to a ResponseCallback, and those two are a synchronous
 * setter and getter named for the same flag.
 */
package api;

import app.model.BillingResponse;
import app.model.ServicePeriod;
import app.model.Summary;
import app.model.ThermostatState;

import java.util.Date;
import java.util.List;

public interface NotificationApi {

    void updateReceipt(String date, String callerId, String type, ThermostatState receipt,
                       ResponseCallback<Boolean> callback);

    void getReceipt(String contractorId, String sendDate, String serviceClass,
                    ResponseCallback<ThermostatState> callback);

    void setNotificationsEnabled(boolean enabled);

    /**
     * Takes its timestamp as a java.util.Date while every other date parameter here is a String;
     * its callback is typed Object, as with sendNotice and deleteNotice, so no typed result comes
     * back.
     */
    void scheduleNotice(String noticeId, String subject, String body, Date createdAt,
                        ResponseCallback<Object> callback);

    boolean areNotificationsEnabled();

    void getNotices(String noticeId, String ownerId, ResponseCallback<List<ServicePeriod>> callback);

    void getPreference(String accountId, String bypassCache, ResponseCallback<BillingResponse> callback);

    void getNotice(String noticeId, String requestId, String paymentId,
                   ResponseCallback<Summary> callback);

    void sendNotice(String subject, String ownerId, String scheduledAt, Summary body,
                    ResponseCallback<Object> callback);

    void deleteNotice(String noticeId, String ownerId, String scheduledAt,
                      ResponseCallback<Object> callback);
}
