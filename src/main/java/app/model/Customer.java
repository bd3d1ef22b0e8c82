/*
 * Holds a customer's account number, address, phone, id and comment together with an outage type,
 * which the constructor sets to AllOut. OutageType gives each kind a fixed number and a fixed text
 * form.
 */
package app.model;

import android.telephony.PhoneNumberUtils;

import java.io.Serializable;
import java.util.Date;

public class Customer implements Serializable {

    public Customer() {
        // Without this the type would start null; every new customer reports AllOut until
        // setOutageType changes it.
        outageType = OutageType.AllOut;
        new Date();
    }

    public enum OutageType {

        AllOut,
        PartOut,
        Flickering;

        public int getValue() {
            // Numbers are fixed here, not taken from the ordinal: PartOut is 1, Flickering 2, and
            // AllOut 0 through the default. A new constant would also get 0.
            switch (this) {
                case PartOut: return 1;
                case Flickering: return 2;
                default: return 0;
            }
        }

        @Override
        public String toString() {
            switch (this) {
                case AllOut: return "allOut";
                case PartOut: return "partOut";
                case Flickering: return "flickering";
                // Not reached with the three constants listed; it falls back to the constant name.
                default: return super.toString();
            }
        }
    }

    private String accountNumber;
    private String address;
    private OutageType outageType;
    private String phoneNumber;
    private String customerName;
    private String customerId;
    private String email;
    private String comment;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public OutageType getOutageType() {
        return outageType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneDigits() {
        // Removes formatting characters from the stored number, so "(555) 123-4567" gives
        // "5551234567".
        return PhoneNumberUtils.stripSeparators(phoneNumber);
    }

    public void setAccountNumber(String s) {
        this.accountNumber = s;
    }

    public void setAddress(String s) {
        this.address = s;
    }

    public void setOutageType(OutageType t) {
        this.outageType = t;
    }

    public void setPhoneNumber(String s) {
        this.phoneNumber = s;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLegacyDate(Date date) { }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
