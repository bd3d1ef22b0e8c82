/*
 * Holds one charge line: description, category, code, customer number, amount with currency and
 * quantity, and an optional Location. Two enums classify the charge. The fields start at amountDue
 * and dueDate, so a charge nobody classifies still reports those.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class Charge implements Serializable {

    private String description;
    private String category;
    private String code;
    private String customerNumber;
    /**
     * Stored as a double next to a separate currency code; no conversion or rounding happens here.
     */
    private double amount;
    private String currency;
    /**
     * Defaults to 0 until setQuantity is called; nothing here multiplies it into amount.
     */
    private int quantity;
    private Location location;

    private AmountType amountType = AmountType.amountDue;
    private DueType dueType = DueType.dueDate;

    public void setLegacyDate(Date date) { }

    public void setLegacyLabel(String s) { }

    public void setLegacyCode(String s) { }

    public enum AmountType {
        amountDue,
        uptoAmount;

        @Override
        public String toString() {
            // uptoAmount reads as "upto amount". Every other constant, which is only amountDue,
            // falls to the default and reads as "amount due".
            switch (this) {
                case uptoAmount: return "upto amount";
                default: return "amount due";
            }
        }
    }

    public enum DueType {
        dueDate,
        beforeDueDate;

        @Override
        public String toString() {
            // beforeDueDate reads as "before due". Every other constant, so dueDate, reads as
            // "liability" rather than a due-date wording, and text matching on this result must
            // expect that.
            return this == beforeDueDate ? "before due" : "liability";
        }
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public double getAmount() {
        return amount;
    }

    public AmountType getAmountType() {
        return amountType;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public DueType getDueType() {
        return dueType;
    }

    public Location getLocation() {
        return location;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setDescription(String s) {
        this.description = s;
    }

    public void setCode(String s) {
        this.code = s;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomerNumber(String s) {
        this.customerNumber = s;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setQuantity(int i) {
        this.quantity = i;
    }

    public void setAmountType(AmountType amountType) {
        this.amountType = amountType;
    }

    public void setDueType(DueType dueType) {
        this.dueType = dueType;
    }
}
