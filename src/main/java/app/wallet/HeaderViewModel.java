package app.wallet;

import android.text.TextUtils;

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

    public boolean isNicknameVisible() {
        return !TextUtils.isEmpty(walletItem.getNickname());
    }

    /**
     * The bank's or card's brand name, shown under the row's title when there is one.
     */
    public String getSubtitle() {
        return walletItem.getBrandName();
    }

    public boolean isSubtitleVisible() {
        return !TextUtils.isEmpty(getSubtitle());
    }

    /**
     * Expired items draw their logo dimmed.
     */
    public boolean isActive() {
        return !walletItem.isExpired();
    }

    public int getIconImage() {
        return new WalletItemViewModel(walletItem, false, true, false).getIconRes();
    }

    public String getIconContentDescription() {
        return walletItem.describe(false);
    }

    public String getLogoContentDescription() {
        return walletItem.describe(true);
    }

    /**
     * The "default" label shows on the default item only.
     */
    public boolean isIconTextVisible() {
        return walletItem.isDefault();
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
        notifyChange();
    }
}
