/*
 * Collects the figures of one bill overview: the dates (statement, due, read, shutoff), the
 * amounts, the usage figures, the service address, the autopay flag and three lists of ChargeLine
 * entries. Every value is stored and returned exactly as given; no total or balance is derived
 * from the others. The class is Serializable, so every field goes along with it, and the lists
 * serialize their ChargeLine items, which are Serializable too.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A quick overview bill summary.
 */
public class BillingSummary implements Serializable {

    /**
     * The date fields stay null until their setters run, so callers must check for null before
     * formatting them.
     */
    private Date shutoffDate;

    private Date statementDate;

    private Date dueDate;

    private Date readDate;

    /**
     * The amount and usage doubles default to 0.0, so a value that was never set looks the same as
     * a real zero.
     */
    private double totalAmount;

    private double minimumDue;

    private double balanceAmount;

    private double currentUsage;

    private double previousUsage;

    private double paymentAmount;

    private double creditAmount;

    private double unpaidBalance;

    private double averageDailyUsage;

    private double lastYearUsage;

    private double averageTemp;

    /**
     * The service address is null until setServiceAddress is called.
     */
    private String serviceAddress;

    private boolean autoPay;

    /**
     * The electric and gas lists stay null until set; to serialize, the List implementation passed
     * in must itself be serializable.
     */
    private List<ChargeLine> electricBills;

    private List<ChargeLine> gasBills;

    private double taxAmount;

    private double lateFee;

    private double adjustment;

    private double discountAmount;

    private double prevBalance;
    /**
     * A third list, separate from the electric and gas lists; nothing in this class merges the
     * three.
     */
    private List<ChargeLine> chargeLines;
    /**
     * The billing info carries no next bill date, so it stays null (shown as "--").
     */
    private Date nextBillDate;

    public double getMinimumDue() {
        return minimumDue;
    }

    public Date getStatementDate() {
        return statementDate;
    }

    public double getAverageDailyUsage() {
        return averageDailyUsage;
    }

    /**
     * Returned as stored; it is not computed from the total, payment or credit amounts.
     */
    public double getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Returned as stored; it is not the sum of tax, late fee, adjustment or discount.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public double getAverageTemp() {
        return averageTemp;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this summary as
     * well.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public double getLateFee() {
        return lateFee;
    }

    public Date getShutoffDate() {
        return shutoffDate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getLastYearUsage() {
        return lastYearUsage;
    }

    public double getPrevBalance() {
        return prevBalance;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<ChargeLine> getGasBills() {
        return gasBills;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public List<ChargeLine> getElectricBills() {
        return electricBills;
    }

    public double getCurrentUsage() {
        return currentUsage;
    }

    public double getPreviousUsage() {
        return previousUsage;
    }

    public Date getReadDate() {
        return readDate;
    }

    /**
     * Gets the unpaid balance.
     * @return The unpaid balance amount
     */
    public double getUnpaidBalance() {
        return unpaidBalance;
    }



    /**
     * Stores the caller's Date reference, so a later change to that Date also shows up here; the
     * other date setters work the same way.
     */
    public void setStatementDate(Date date) {
        this.statementDate = date;
    }

    public void setAverageDailyUsage(double averageDailyUsage) {
        this.averageDailyUsage = averageDailyUsage;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public void setAverageTemp(double averageTemp) {
        this.averageTemp = averageTemp;
    }

    public void setServiceAddress(String address) {
        this.serviceAddress = address;
    }

    public void setDueDate(Date date) {
        this.dueDate = date;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    public void setShutoffDate(Date date) {
        this.shutoffDate = date;
    }

    public void setTaxAmount(double tax) {
        this.taxAmount = tax;
    }

    public void setDiscountAmount(double discount) {
        this.discountAmount = discount;
    }

    public void setLastYearUsage(double lastYearUsage) {
        this.lastYearUsage = lastYearUsage;
    }

    public void setPrevBalance(double prevBalance) {
        this.prevBalance = prevBalance;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setGasBills(List<ChargeLine> gasBills) {
        this.gasBills = gasBills;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public void setElectricBills(List<ChargeLine> electricBills) {
        this.electricBills = electricBills;
    }

    public void setCurrentUsage(double currentUsage) {
        this.currentUsage = currentUsage;
    }

    public void setPreviousUsage(double previousUsage) {
        this.previousUsage = previousUsage;
    }

    public void setReadDate(Date date) {
        this.readDate = date;
    }

    /**
     * Set independently of balanceAmount and prevBalance; the class keeps no link between them.
     */
    public void setUnpaidBalance(double unpaidBalance) {
        this.unpaidBalance = unpaidBalance;
    }

    public void setMinimumDue(double minimumDue) {
        this.minimumDue = minimumDue;
    }

    /**
     * Accepted but not stored.
     * @param date The date
     */
    public void setPlaceholderDate(Date date) { }

    /**
     * Accepted but not stored.
     * @param placeholder The value
     */
    public void setPlaceholder(double placeholder) {
    }

    /**
     * Null until setChargeLines is called.
     */
    public List<ChargeLine> getChargeLines() {
        return chargeLines;
    }

    public void setChargeLines(List<ChargeLine> chargeLines) {
        this.chargeLines = chargeLines;
    }

    public Date getNextBillDate() {
        return nextBillDate;
    }
}
