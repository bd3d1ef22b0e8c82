/*
 * Declares billing operations that report their results asynchronously through a ResponseCallback.
 * setAutoPay is the exception: it takes no callback, so its caller gets no outcome back.
 */
package api;

import app.model.CreditCard;
import app.model.Label;

import java.util.List;

public interface BillingApi {
    void fetchAccountDetails(String account, ResponseCallback<Label> callback);

    void fetchBillHistory(ResponseCallback<List<CreditCard>> callback);

    void setAutoPay(String account, String paymentMethod, boolean enabled);

    void saveEntry(CreditCard card, ResponseCallback<Boolean> callback);

    void submitRequest(String accountId, String requestType, String email, boolean emailNotify, boolean smsNotify, ResponseCallback<String> callback);
}
