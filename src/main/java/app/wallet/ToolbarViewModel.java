package app.wallet;

import accountpicker.BaseViewModel;

import analytics.AuthConfigKt;

import api.BillingApi;
import api.ResponseCallback;

import app.config2.AppConfig;
import app.model.CreditCard;

/**
 * The payment form page (add or edit a bank or card, or a one-time method). A wallet item id means
 * editing it; otherwise saving to the wallet means adding. Property ids: 494 loading, 304 error.
 */
public class ToolbarViewModel extends BaseViewModel {
    private final BillingApi walletService;

    private String customerId;
    private String walletItemId;
    private String paymentType;
    private boolean emptyWallet;
    private boolean saveToWallet = true;
    private boolean loading;
    private boolean errorVisible;

    public ToolbarViewModel(BillingApi walletService) {
        this.walletService = walletService;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmptyWallet(boolean emptyWallet) {
        this.emptyWallet = emptyWallet;
    }

    public void setWalletItemId(String walletItemId) {
        this.walletItemId = walletItemId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSaveToWallet(boolean saveToWallet) {
        this.saveToWallet = saveToWallet;
    }

    public boolean isEditMode() {
        return walletItemId != null;
    }

    public boolean isAddMode() {
        return !isEditMode() && saveToWallet;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public boolean hasMessage() {
        return errorVisible;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        notifyPropertyChanged(304);
    }

    public String getUrlBase() {
        return AuthConfigKt.paymentUrl(AppConfig.INSTANCE);
    }

    /**
     * The token opens the payment form page for this customer, payment type and wallet item. A
     * method kept in the wallet is tied to the customer; the first one in an empty wallet becomes
     * the primary one.
     */
    public void requestAuthToken(ResponseCallback<String> callback) {
        walletService.submitRequest(customerId, walletItemId, paymentType, saveToWallet, emptyWallet, callback);
    }

    public void savePaymentMethod(CreditCard card) {
        walletService.setAutoPay(card.getLastFour(), card.getPosition() == 1 ? "check" : "credit", card.isDefault());
    }
}
