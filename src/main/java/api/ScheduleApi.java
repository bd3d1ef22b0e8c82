/*
 * Declares contract, schedule, promotion, appointment, plan and invoice lookups; each delivers one
 * result through a ResponseCallback and none returns a value directly.
 */
package api;

import app.model.BillCharges;
import app.model.BillCollection;
import app.model.BillDueDateInfo;
import app.model.MessageListener;
import app.model.TimestampedValue;
import app.model.UnitLabel;

import java.time.LocalDate;

public interface ScheduleApi {

    void getContractForDate(String date, String accountId, String contractType,
                           ResponseCallback<UnitLabel> callback);

    /**
     * The only method taking LocalDate: a String date plus start and end LocalDates bounding the
     * period.
     */
    void getScheduleBetween(String date, LocalDate periodStart, LocalDate periodEnd,
                             ResponseCallback<BillCollection> callback);

    void getPromotion(String id, String subscriptionId, ResponseCallback<TimestampedValue> callback);

    void getAppointment(String accountId, ResponseCallback<MessageListener> callback);

    void getPlan(String date, ResponseCallback<BillDueDateInfo> callback);

    void getInvoice(String id, ResponseCallback<BillCharges> callback);

    /**
     * Yields the same UnitLabel type as getContractForDate, but from one id instead of date,
     * account and contract type.
     */
    void getContract(String conversationId, ResponseCallback<UnitLabel> callback);

    void getAppointmentForDate(String date, String subscriptionId,
                               ResponseCallback<MessageListener> callback);
}
