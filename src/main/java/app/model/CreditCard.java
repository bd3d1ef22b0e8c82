/*
 * Represents one stored payment method, a card or bank account, that can pass between Android
 * components as a Parcelable and also be Java-serialized. describe builds a readable summary from
 * the type code, nickname, last four account digits and the default and expired flags; toString
 * returns its detailed form. writeToParcel and the Parcel constructor must stay in step field for
 * field, because a parcel holds values in order with no names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class CreditCard implements Parcelable, Serializable {

    private boolean defaultCard;
    private boolean expired;
    private boolean autoPay;
    private boolean temporary;
    private String brandName;
    private String accountNumber;
    private String nickname;
    private String billingName;
    private int type;
    private int id;
    private int position;
    private String accountHolder;
    private String routingNumber;
    private String expiration;
    private boolean addPaymentItem;

    public CreditCard() {
    }

    protected CreditCard(Parcel in) {
        // Reads in the exact order writeToParcel writes: three flag bytes, four strings, three
        // ints, then the temporary byte. A mismatch shifts every later value. Any non-zero byte
        // reads back as true.
        defaultCard = in.readByte() != 0;
        expired = in.readByte() != 0;
        autoPay = in.readByte() != 0;
        brandName = in.readString();
        accountNumber = in.readString();
        nickname = in.readString();
        billingName = in.readString();
        type = in.readInt();
        id = in.readInt();
        position = in.readInt();
        temporary = in.readByte() != 0;
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    public void setPosition(int j) {
        this.position = j;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setDefault(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBillingName(String bn) {
        this.billingName = bn;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    /**
     * A wallet item carries no expiration; only a method with one set reports it.
     */
    public String getExpiration() {
        return expiration;
    }

    /**
     * True only for the list entry that starts adding a new method, never for a stored one.
     */
    public boolean isAddPaymentItem() {
        return addPaymentItem;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public String describe(boolean detailed) {
        String message = "";

        // Type codes 5, 6, 7, 8 and 10 map to fixed labels. Any other code, including the unset 0,
        // gets the generic "Credit Card" label. Each later part is appended after ", ".
        switch (getType()) {
            case 5:
                message = "American Express";
                break;
            case 8:
                message += "Mastercard";
                break;
            case 6:
                message += "Visa";
                break;
            case 7:
                message += "Discover";
                break;
            case 10:
                message += "Bank Account";
                break;
            default:
                message += "Credit Card";
                break;
        }

        // getNickname never returns null, so this only skips an empty nickname, which adds
        // nothing.
        if(!TextUtils.isEmpty(getNickname())) {
            message += ", " + getNickname();
        }

        // Always present. Example: type 99, no nickname, account "12", expired gives "Credit Card,
        // account number ending in 12, expired".
        message += ", account number ending in " + getLastFour();

        // The default marker appears only in detailed mode, while expired is added in both modes.
        if (detailed && isDefault()) {
            message += ", default";
        }

        if (isExpired()) {
            message += ", expired";
        }
        return message;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getLastFour() {
        // Null gives an empty string. Numbers of four characters or fewer come back whole ("123"
        // gives "123"), and longer ones keep the final four ("1234567890" gives "7890").
        if(accountNumber == null) {
            return "";
        }
        return accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length() - 4) : accountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickname() {
        // Turns null into "", while the field itself can still hold null and is written to the
        // parcel as such.
        return nickname == null ? "" : nickname;
    }

    public int getType() {
        return type;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isDefault() {
        return defaultCard;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    @Override
    public String toString() {
        return describe(true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0 bytes. accountHolder, routingNumber, expiration and
        // addPaymentItem are not written, so a card rebuilt from a parcel has them null or false.
        dest.writeByte((byte) (defaultCard ? 1 : 0));
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (autoPay ? 1 : 0));
        dest.writeString(brandName);
        dest.writeString(accountNumber);
        dest.writeString(nickname);
        dest.writeString(billingName);
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeByte((byte) (temporary ? 1 : 0));
    }
}
