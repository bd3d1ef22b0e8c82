package app.wallet;

import androidx.databinding.BaseObservable;

import app.model.CreditCard;

/**
 * One row of the wallet list: the wallet item it shows, and whether it is the last row (the last
 * row draws no divider).
 */
public class HeaderViewModel extends BaseObservable {
    private final CreditCard walletItem;
    private boolean lastItem;

    public HeaderViewModel(CreditCard walletItem) {
        this.walletItem = walletItem;
    }

    public CreditCard getWalletItem() {
        return walletItem;
    }

    /**
     * Account type 1 is a bank account, 2 a card.
     */
    public boolean isBank() {
        return walletItem.getPosition() == 1;
    }

    /**
     * Banks and cards are both edited through the payment form page.
     */
    public boolean isEditable() {
        return walletItem != null;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
        notifyChange();
    }
}
