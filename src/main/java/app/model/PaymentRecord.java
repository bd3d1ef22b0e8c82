/*
 * A single payment with a reference, an amount, a date, a status, a description and the CreditCard
 * it was made with, stored exactly as set.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class PaymentRecord implements Serializable {

    private String reference;

    /**
     * Defaults to 0.0 until set, so an unset amount reads as zero.
     */
    private double amount;

    private Date paymentDate;

    private String status;

    private String description;

    /**
     * Because this record is Serializable, serializing it with a non-null account also requires
     * the CreditCard object to be serializable.
     */
    private CreditCard account;

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public String getStatus() {
        return status;
    }

    public CreditCard getAccount() {
        return account;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAccount(CreditCard account) {
        this.account = account;
    }
}
