/*
 * Fills account-service callbacks with canned data from AccountTestDataProvider, always as a
 * success Result passed to onResponse before the method returns. Apart from the non-null checks,
 * the request parameters are not read, so every account gets the same answers. A null callback is
 * skipped silently, and getAccounts and getAccountDetails reuse the same provider data that
 * getAllAccounts and getCurrentAccount return.
 */
package app.billing.status;

import com.draratix.mobile.service.entity.AddressLookUpEntity;

import api.ResponseCallback;
import api.Result;

import kotlin.jvm.internal.Intrinsics;
import app.energy.stub.StubAccountService;
import app.model.Account2;
import app.model.ChargeLine;
import app.model.Meter2;
import app.model.ServiceSlot;

import java.util.List;
import java.util.Map;

public final class AccountStub extends StubAccountService {

    /**
     * The all flag has no effect; both values yield the full list from getAllAccounts.
     */
    @Override
    public void getAccounts(boolean all, final ResponseCallback<List<Account2>> accounts) {
        getAllAccounts(accounts);
    }

    @Override
    public Account2 getCurrentAccount() {
        return AccountTestDataProvider.account();
    }

    @Override
    public void searchCities(Map<String, ?> reqMap, ResponseCallback<List<String>> callback) {
        // Fails before any callback when reqMap is null, even though its contents are never read.
        Intrinsics.checkNotNullParameter(reqMap, "reqMap");
        if (callback != null) {
            callback.onResponse(Result.Companion.success(AccountTestDataProvider.addressNames));
        }
    }

    @Override
    public void lookupAddress(Map<String, ?> reqMap, ResponseCallback<List<AddressLookUpEntity>> callback) {
        Intrinsics.checkNotNullParameter(reqMap, "reqMap");
        if (callback != null) {
            callback.onResponse(Result.Companion.success(AccountTestDataProvider.addresses));
        }
    }

    @Override
    public void getAccountDetails(final Account2 incomplete, final ResponseCallback<Meter2> callback) {
        // The incomplete account is not consulted; the meter always comes from the provider's
        // current account, the same one getCurrentAccount returns.
        if (callback != null) {
            callback.onResponse(Result.Companion.success(AccountTestDataProvider.account().getMeter()));
        }
    }

    @Override
    public void getPaymentMethods(Account2 account, ResponseCallback<List<ServiceSlot>> callback) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Answers with the provider's appointments list as the payment-method slots.
        if (callback != null) {
            callback.onResponse(Result.Companion.success(AccountTestDataProvider.appointments()));
        }
    }

    @Override
    public void refreshAccount(Account2 account) {
        super.refreshAccount(account);
    }

    @Override
    public void getAllAccounts(final ResponseCallback<List<Account2>> accounts) {
        if (accounts != null) {
            accounts.onResponse(Result.Companion.success(AccountTestDataProvider.accounts()));
        }
    }

    @Override
    public void getServiceHistory(Account2 account, ResponseCallback<List<ChargeLine>> callback) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Returns the provider's scheduledPayments list as the history, whichever account is
        // passed.
        if (callback != null) {
            callback.onResponse(Result.Companion.success(AccountTestDataProvider.scheduledPayments));
        }
    }
}
