/*
 * Declares meter, tariff and address calls; most answer through a ResponseCallback, while
 * normalizeAddress and getAddressId return their result directly and setMeter returns nothing, so
 * only those three complete without a callback.
 */
package api;

import app.model.BillArrangementInfo;
import app.model.Callback;
import app.model.Charge;
import app.model.PaymentRecord;
import app.model.PaymentSummary;

public interface AddressApi {

    void getMeterType(String billId, ResponseCallback<Charge> callback);

    void getTariffForMeter(String accountId, Charge chargesBreakdown, ResponseCallback<Callback> callback);

    void getMeterReading(String dateStr, String tariffData, String billStatus,
                         ResponseCallback<String> callback);

    /**
     * Has the same parameter types as getTariffForMeter (String, Charge, callback), so the
     * compiler cannot catch a call to the wrong one.
     */
    void getTariffByMeter(String accountId, Charge chargesBreakdown,
                          ResponseCallback<Callback> callback);

    void getTariff(String accountId, String bypassCache, ResponseCallback<Callback> callback);

    void updateMeterType(String meterId, PaymentSummary tariffDetails,
                         PaymentRecord usageLines, ResponseCallback<String> callback);

    void getTariffQuote(String promoType, String appStatus, String payOption,
                        String category, ResponseCallback<BillArrangementInfo> callback);

    String normalizeAddress(String address);

    /**
     * Returns a primitive long, so no null can signal a missing id.
     */
    long getAddressId(String address);

    void updateMeter(PaymentRecord usageLines, String dateStr, String accountId,
                     ResponseCallback<String> callback);

    void setMeter(PaymentRecord usageLines, String accountId);
}
