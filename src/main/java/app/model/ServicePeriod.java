/*
 * Holds one service period of an account: its start and end dates, the account number and the
 * account name, all stored exactly as set.
 */
package app.model;

import java.util.Date;

/**
 * A service period of an account, with its start and end dates.
 */
public final class ServicePeriod {

    /**
     * The start and end dates stay null until set, and nothing here checks that the start comes
     * before the end.
     */
    private Date endDate;

    private Date startDate;

    private String accountNumber;

    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Accepts a date and discards it.
     */
    public void setDateStub(Date dateStub) {
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Accepts a value and discards it.
     */
    public void setAccountStub(String accountStub) {
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
