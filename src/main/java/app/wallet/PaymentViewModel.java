package app.wallet;

import accountpicker.BaseViewModel;

import api.BillingApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;

import app.model.CreditCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet screen: the customer's saved banks and cards, loaded from the wallet service, and
 * deleting one of them. Property ids: 942 loading, 1031 items, 252 an expired item, 15 leave the
 * wallet (cash-only customers cannot keep one).
 */
public class PaymentViewModel extends BaseViewModel {
    private final String customerId;
    private final boolean cashOnly;
    private final ResourceStrings strings;
    private final BillingApi walletService;
    private final ServiceApi accountService;

    private final List<HeaderViewModel> items = new ArrayList<>();
    private boolean loading;

    public PaymentViewModel(String customerId, Boolean cashOnly, ResourceStrings strings,
                            BillingApi walletService, ServiceApi accountService) {
        this.customerId = customerId;
        this.cashOnly = cashOnly != null && cashOnly;
        this.strings = strings;
        this.walletService = walletService;
        this.accountService = accountService;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<HeaderViewModel> getItems() {
        return items;
    }

    public boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(942);
    }

    /**
     * With no saved item the add-bank-account section shows in place of the list.
     */
    public boolean isShowBankAccounts() {
        return items.isEmpty();
    }

    /**
     * Cash-only customers can save no payment method.
     */
    public boolean isShowCreditCards() {
        return !cashOnly;
    }

    /**
     * A default bank account is already saved: adding another bank account is unavailable.
     */
    public boolean isShowDefaultBankAccount() {
        for (HeaderViewModel item : items) {
            if (item.isBank() && item.getWalletItem().isDefault()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The second add-bank control is enabled while adding a bank account is available.
     */
    public boolean isReformController() {
        return !isShowDefaultBankAccount();
    }

    /**
     * Cash-only customers keep no wallet: its content stays hidden.
     */
    public boolean isDefault2() {
        return cashOnly;
    }

    public void loadWalletItems() {
        if (cashOnly) {
            notifyPropertyChanged(15);
            return;
        }
        setLoading(true);
        walletService.fetchBillHistory(this::onWalletLoaded);
    }

    private void onWalletLoaded(Result<List<CreditCard>> result) {
        setLoading(false);
        if (!result.isSuccess() || result.getValue() == null) {
            return;
        }
        items.clear();
        boolean expired = false;
        for (CreditCard card : result.getValue()) {
            items.add(new HeaderViewModel(card));
            expired |= card.isExpired();
        }
        notifyPropertyChanged(1031);
        if (expired) {
            notifyPropertyChanged(252);
        }
    }

    public void deleteItem(CreditCard item, ResponseCallback<Boolean> callback) {
        walletService.saveEntry(item, callback);
    }
}
