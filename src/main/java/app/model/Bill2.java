package app.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Represents a utility customer bill.
 */
public class Bill2 {

    private Date statementDate;

    private int totalUsage;

    private int averageUsage;

    private Date dueDate;

    private int currentReading;

    private int prevReading;

    private String accountNumber;

    private ServiceProvider provider;

    private static final SimpleDateFormat BILL_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Seven days minus the number of days elapsed since the due date.
     * @return The due duration in days
     */
    public int getDaysUntilDue() {
        // Worked example: a due date 3.5 days ago gives 3 whole days, since the conversion
        // truncates, so this returns 4. A due date 2 days ahead gives -2 and returns 9. dueDate
        // must be set before calling.
        long diff = (System.currentTimeMillis() - dueDate.getTime());
        return (int)(7 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
    }

    public Date getStatementDate() {
        return statementDate;
    }

    /**
     * The customer's monthly usage for this bill.
     * @return The total usage for the month
     */
    public int getTotalUsage() {
        return totalUsage;
    }

    /**
     * The customer's average usage.
     * @return The customer's average usage.
     */
    public int getAverageUsage() {
        return averageUsage;
    }

    /**
     * Date the bill is due.
     * @return The due date of the bill
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Gets the current meter reading.
     * @return The meter reading
     */
    public int getCurrentReading() {
        return currentReading;
    }

    /**
     * Gets the previous meter reading.
     * @return The previous meter reading
     */
    public int getPrevReading() {
        return prevReading;
    }

    /**
     * True from seven whole days after the due date onward; for example, exactly 7 elapsed days
     * gives 0.
     */
    public boolean isPastDue() {
        return getDaysUntilDue() <= 0;
    }

    public void setStatementDate(Date statementDate) {
        this.statementDate = statementDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setTotalUsage(int totalUsage) {
        this.totalUsage = totalUsage;
    }

    public void setAverageUsage(int averageUsage) {
        this.averageUsage = averageUsage;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setCurrentReading(int currentReading) {
        this.currentReading = currentReading;
    }

    public void setPrevReading(int prevReading) {
        this.prevReading = prevReading;
    }

    public void setProvider(ServiceProvider provider) {
        this.provider = provider;
    }

    /**
     * Picks at most one gas bill and one electric bill from a list. When several bills match a
     * type, the last one in the list is kept.
     */
    public final static class UtilityBills {

        private Bill2 gasBill;

        private Bill2 electricBill;

        public UtilityBills(List<Bill2> bills) {
            // A null list leaves both bills null.
            if (bills == null) { return; }
            for (Bill2 bill : bills) {
                if (bill.provider == null ||
                    bill.provider.serviceType == null) {
                    continue;
                }

                // only bills without an account number are kept
                if (bill.accountNumber != null && !bill.accountNumber.isEmpty()) {
                    continue;
                }

                // sort by service type
                if (bill.provider.serviceType.equalsIgnoreCase("GAS")) {
                    gasBill = bill;
                    continue;
                }
                if (bill.provider.serviceType.equalsIgnoreCase("ELEC")) {
                    electricBill = bill;
                }
            }
        }

        public Bill2 getElectricBill() {
            return electricBill;
        }

        public Bill2 getGasBill() {
            return gasBill;
        }
    }

    public final static class ServiceProvider {

        private String name;

        private String serviceType;

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * The name is accepted but not stored.
         */
        public void setName(String name) { }
    }

}
