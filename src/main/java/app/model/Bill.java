/*
 * Holds one bill as plain fields filled through setters: identifiers, balance and due date,
 * payment state, statement details, and links to an Account2 and an Alert. Nothing here derives
 * one field from another. Paid, overdue, status and the payment flags stay whatever callers last
 * set, and they can disagree. Keeping them consistent is up to the code that fills the bill. Every
 * field except visible starts at null or false.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class Bill implements Serializable {

    private String billId;
    private String accountName;
    private String meterId;
    private String premiseId;

    private boolean paid;
    /**
     * The balance is kept as text, not a number, so its format is whatever the caller supplied and
     * any arithmetic needs parsing first.
     */
    private String balance;
    private String status;
    private Date dueDate;
    private boolean overdue;
    private String paymentReference;
    private boolean paymentPlanned;

    private String billingCycle;
    private String statementNumber;
    private String rateSchedule;
    private String billingAddress;

    /**
     * Starts true, so a new bill counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private String paymentStatus;
    /**
     * Null until setAccount is called; getAccount returns the same instance that was set.
     */
    private Account2 account;
    private boolean finalBill;
    /**
     * Null until setAlert is called. Read and dismissed live on the Alert itself, so changing them
     * there shows through this bill.
     */
    private Alert alert;

    public void setLegacyStatus(String s) { }

    /**
     * Keeps the caller's Date instance rather than a copy, so changing that Date later moves this
     * bill's due date too. Null is accepted, and getDueDate then returns null.
     */
    public void setDueDate(Date date) {
        dueDate = date;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setBillingCycle(String billingCycle) {
        this.billingCycle = billingCycle;
    }

    public void setStatementNumber(String statementNumber) {
        this.statementNumber = statementNumber;
    }

    public void setRateSchedule(String rateSchedule) {
        this.rateSchedule = rateSchedule;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }

    public void setLegacyEnabled(boolean b) { }

    public void setLegacyActive(boolean b) { }

    public void setLegacyNote(String s) { }

    public void setLegacyLabel(String s) { }

    public Account2 getAccount() {
        return account;
    }

    public Alert getAlert() {
        return alert;
    }

    /**
     * Nothing here generates the id; it stays null until setBillId is called.
     */
    public String getBillId() {
        return billId;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatementNumber() {
        return statementNumber;
    }

    public String getRateSchedule() {
        return rateSchedule;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getPremiseId() {
        return premiseId;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public boolean isPaymentPlanned() {
        return paymentPlanned;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFinalBill() {
        return finalBill;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public void setPremiseId(String premiseId) {
        this.premiseId = premiseId;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setPaymentPlanned(boolean paymentPlanned) {
        this.paymentPlanned = paymentPlanned;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFinalBill(boolean finalBill) {
        this.finalBill = finalBill;
    }
}
