/*
 * Usage comparison between a prior and a latest billing period, with total usage, day count, daily
 * rate and a unit label; the nested BillingPeriod holds one period's dates and usage. Several
 * getters return fields under other names: getStartDate returns the usage total, getEndDate the
 * display form of the unit label, and getUsagePerDay the prior period.
 */
package app.model;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class UsageSummary {
    private static final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

    private double usage;
    private double days;
    private BillingPeriod priorPeriod;
    private String unitLabel;
    private double dailyRate;
    private List<UsageEntry> usageEntries;

    public BillingPeriod getLatestPeriod() { return latestPeriod;   }    private BillingPeriod latestPeriod;

    public int getDaysBetweenPeriods() {
        int result = 0;
        if( priorPeriod != null && latestPeriod != null ) {
            // Compares the lengths of the two periods, not the gap between them; both periods need
            // non-null start and end dates.
            long d1 = priorPeriod.endDate.getTime() - priorPeriod.startDate.getTime();
            long d2 = latestPeriod.endDate.getTime() - latestPeriod.startDate.getTime();
            long millis = Math.abs(d2 - d1);
            if( millis > 0 ) {
                // Truncates to whole days. A 30-day prior period and a 28-day latest period give
                // 2, and a difference under one day gives 0.
                result = (int) (millis / (24 * 60 * 60 * 1000.0));
            }
        }

        return result;
    }

    public double getDailyRate() {
        return dailyRate;   }

    public double getDays() {
        return days;    }

    public BillingPeriod getUsagePerDay() { return priorPeriod; }

    public String getEndDate() {
        if( unitLabel==null ) { return ""; }

        // Maps the exact codes "KWH" and "THERM" to display text; any other value, lower case
        // included, is returned unchanged.
        switch (unitLabel) {
            case "KWH": return "kWh";
            case "THERM": return "therms";
        }

        return unitLabel;
    }

    public double getStartDate() {
        return usage;
    }

    public void setLatestPeriod(BillingPeriod latestPeriod) {

        this.latestPeriod = latestPeriod;
    }

    public void setDailyRate(double dailyRate) {
        this.dailyRate = dailyRate;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public void setPriorPeriod(BillingPeriod priorPeriod) {
        this.priorPeriod = priorPeriod;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public void setUsage(double usage) {
        this.usage = usage;
    }

    public static final class BillingPeriod {
        private Date startDate;
        private Date endDate;
        private double usage;
        private double days;

        public double getDailyRate() {
            return dailyRate;
        }

        private double dailyRate;

        public double getDays() {
            return days;
        }

        public double getUsagePerDay() {
            double d = endDate.getTime() - startDate.getTime();
            // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int.
            double daysWithinPeriod = d / (24 * 60 * 60 * 1000);
            // For example, 300 units over 30 days gives 10.0. Equal start and end dates divide by
            // zero and yield Infinity or NaN rather than throwing, while null dates throw a
            // NullPointerException.
            return usage / daysWithinPeriod;
        }

        public Date getEndDate() {
            return endDate;
        }

        public Date getStartDate() { return startDate;  }

        public double getUsage() {
            return usage;
        }

        public void setDailyRate(double dailyRate) {
            this.dailyRate = dailyRate;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public void setUsage(double usage) {
            this.usage = usage;
        }
    }

    public static final class UsageEntry {
        private String label;
        private double usage;
    }
}
