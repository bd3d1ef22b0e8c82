/*
 * Bank stub whose two calls answer at once from fixed data: bill history comes from the provider's
 * payment methods, and every submitted request succeeds with the same fixed string.
 */
package app.billing.status;

import api.ResponseCallback;
import api.Result;

import kotlin.jvm.internal.Intrinsics;
import app.energy.stub.MockBankService;
import app.model.CreditCard;

import java.util.List;

public final class AlertStub extends MockBankService {

    @Override
    public void fetchBillHistory(ResponseCallback<List<CreditCard>> cb) {
        List<CreditCard> result = AccountTestDataProvider.paymentMethods();
        if (cb != null) {
            cb.onResponse(Result.Companion.success(result));
        }
    }

    @Override
    public void submitRequest(String ownerId, String box, String pmCategory, boolean isSavedCard, boolean confirmed, ResponseCallback<String> cb) {
        // Only ownerId and pmCategory are null-checked; box and the two flags may hold any value.
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(pmCategory, "pmCategory");
        if (cb != null) {
            cb.onResponse(Result.Companion.success("encryption key"));
        }
    }
}
