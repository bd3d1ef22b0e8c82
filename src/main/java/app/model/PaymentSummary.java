package app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A summary record of a payment.
 */
public class PaymentSummary implements Serializable {

    private String reference;

    /**
     * The date is stored and returned as the same mutable object, not a copy.
     */
    private Date paymentDate;

    /**
     * A primitive, so it reads as 0 when never set.
     */
    private double amount;

    /**
     * Free-form status text; nothing in this class checks its value.
     */
    private String status;

    private String description;

    /**
     * Gets the payment reference
     * @return The reference number
     */
    public String getReference() {
        return reference;
    }

    /**
     * The payment description
     * @return Payment description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the amount paid
     * @return The amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Gets the date of the payment
     * @return The date payment was made
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * The current status of the payment
     * @return The status
     */
    public String getStatus() {
        return status;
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
}
