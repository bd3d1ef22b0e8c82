/*
 * Fakes the address and payment API for tests. The constructor fixes simulateError and the Charge
 * returned by getMeterType, falling back to a small default Charge when none is given. Update and
 * reading calls answer with constant strings, and the three tariff calls all answer with the
 * autoPayStatus field. getTariffQuote builds a fresh arrangement each time. Responses go through
 * respond, which calls the callback synchronously.
 */
package app.energy.stub;

import com.draratix.mobile.service.entity.PaymentArrangementEntity;

import kotlin.jvm.internal.Intrinsics;
import app.model.BillArrangementInfo;
import app.model.Callback;
import app.model.Charge;
import app.model.PaymentRecord;
import app.model.PaymentSummary;

import api.AddressApi;
import api.NetworkException;
import api.Result;
import api.ResponseCallback;

public class MockPaymentService implements AddressApi {
    private boolean simulateError;
    /**
     * This initializer runs before either constructor body, and the two-argument constructor
     * always replaces its value.
     */
    private Charge paymentDetails = new Charge();
    private Callback autoPayStatus;

    public MockPaymentService(boolean simulateError) {
        // Delegates with null details, which selects the default Charge.
        this(simulateError, null);
    }

    public MockPaymentService(boolean simulateError, Charge details) {
        this.simulateError = simulateError;
        // Passing a Charge lets a test control exactly what getMeterType returns; that same object
        // is handed out on every call.
        paymentDetails = (details != null) ? details : createDefaultDetails();
    }

    private Charge createDefaultDetails() {
        Charge details = new Charge();
        details.setCustomerNumber("1111");
        details.setCurrency("4444");

        return details;
    }

    /**
     * A null callback means nothing is delivered; when simulateError is true the Result carries a
     * NetworkException with code "0" next to the response.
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
    public void updateMeter(PaymentRecord payment, String accountNumber, String premiseId, ResponseCallback<String> resultListener) {
        Intrinsics.checkNotNullParameter(payment, "payment");
        // The returned string is constant, so every update yields the same value whatever payment
        // is passed.
        respond(resultListener, "1234567890");
    }

    @Override
    public void getMeterType(String accountNumber, ResponseCallback<Charge> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        respond(resultListener, paymentDetails);
    }

    @Override
    public void updateMeterType(String accountId, PaymentSummary existingPaymentDetails, PaymentRecord payment, ResponseCallback<String> resultListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(existingPaymentDetails, "existingPaymentDetails");
        Intrinsics.checkNotNullParameter(payment, "payment");
        respond(resultListener, "");
    }

    @Override
    public void getMeterReading(String accountNumber, String paymentId, String paymentAmount, ResponseCallback<String> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        respond(resultListener, "");
    }

    @Override
    public void getTariff(String accountNumber, String tariffId, ResponseCallback<Callback> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // getTariff, getTariffByMeter and getTariffForMeter all respond with this one field, so
        // their answers always agree.
        respond(resultListener, autoPayStatus);
    }

    @Override
    public void getTariffByMeter(String accountNumber, Charge autoPayInfo, ResponseCallback<Callback> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(autoPayInfo, "autoPayInfo");
        respond(resultListener, autoPayStatus);
    }

    @Override
    public void getTariffQuote(String accountNumber, String unitNumber, String meterType, String chargeString, ResponseCallback<BillArrangementInfo> resultListener) {
        // Unlike the other methods, no argument is null-checked here; a fresh BillArrangementInfo
        // is built per call.
        BillArrangementInfo billArrangementInfo = new BillArrangementInfo();
        billArrangementInfo.setCustomerInfo(new PaymentArrangementEntity.CustomerInfo(false, true));
        billArrangementInfo.setPaData(new PaymentArrangementEntity.PAData(0, 5, 10, 0.0, true));

        respond(resultListener, billArrangementInfo);
    }

    @Override
    public void getTariffForMeter(String accountNumber, Charge autoPayInfo, ResponseCallback<Callback> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(autoPayInfo, "autoPayInfo");
        respond(resultListener, autoPayStatus);
    }

    @Override
    public String normalizeAddress(String reference) {
        // Both address helpers return constants, an empty string here and 0L below, for any
        // reference.
        return "";
    }

    @Override
    public long getAddressId(String reference) {
        return 0L;
    }

    @Override
    public void setMeter(PaymentRecord payment, String confirmationNumber) {
    }

}
