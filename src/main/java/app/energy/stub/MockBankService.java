/*
 * Fakes the billing API with fixed answers: each method that responds passes its value through
 * respond, which calls the callback synchronously and adds a simulated NetworkException only when
 * simulateError is set.
 */
package app.energy.stub;

import app.billing.status.AccountTestDataProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.CreditCard;
import app.model.Label;

import api.BillingApi;
import api.NetworkException;
import api.Result;
import api.ResponseCallback;

public class MockBankService implements BillingApi {
    private boolean simulateError;

    private <T> void respond(ResponseCallback<T> callback, T response) {
        if (callback != null) {
            callback.onResponse(Result.Companion.create(
                    response,
                    (simulateError ? new NetworkException("0", "Simulated Error") : null)
            ));
        }
    }

    @Override
    public void fetchBillHistory(ResponseCallback<List<CreditCard>> callback) {
        // Payment methods are taken from AccountTestDataProvider rather than built here.
        respond(callback, AccountTestDataProvider.paymentMethods());
    }

    @Override
    public void fetchAccountDetails(String routingNumber, ResponseCallback<Label> resultListener) {
        // The routing number is only null-checked; every lookup returns a label reading "Bank
        // Name".
        Intrinsics.checkNotNullParameter(routingNumber, "routingNumber");
        Label bank = new Label();
        bank.setText("Bank Name");
        respond(resultListener, bank);
    }

    @Override
    public void setAutoPay(String accountNumber, String premiseId, boolean enable) {

    }

    @Override
    public void saveEntry(CreditCard item, ResponseCallback<Boolean> resultListener) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void submitRequest(String accountId, String requestType, String email, boolean emailNotify, boolean smsNotify, ResponseCallback<String> callback) {
        // Responds with an empty string regardless of request type or notification flags.
        Intrinsics.checkNotNullParameter(accountId, "ownerId");
        respond(callback, "");
    }

}
