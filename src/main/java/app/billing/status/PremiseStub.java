/*
 * Energy stub that answers every bills request with the provider's bill forecasts, whatever
 * account and premise ids are given.
 */
package app.billing.status;

import api.ResponseCallback;
import api.Result;

import kotlin.jvm.internal.Intrinsics;
import app.energy.stub.MockEnergyService;
import app.model.Bill2;

import java.util.List;

public final class PremiseStub extends MockEnergyService {

    @Override
    public void getBills(String accountId, String premiseId, ResponseCallback<List<Bill2>> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        // Unlike the other stubs, this one requires the callback, so a null callback throws
        // instead of being skipped.
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<Bill2> result = AccountTestDataProvider.billForecasts();
        callback.onResponse(Result.Companion.success(result));
    }

    public PremiseStub() {
        super();
    }
}
