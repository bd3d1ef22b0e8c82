/*
 * Serializable record of one day's weather figures: reading and start dates, cooling degree days,
 * and minimum, maximum and average temperatures, all with plain accessors.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class DailyReading implements Serializable {
    private Date readingDate;
    private Date startDate;
    private double coolingDegreeDays;
    private double minTemperature;
    private double maxTemperature;
    private double averageTemperature;

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public Date getReadingDate() {
        return readingDate;
    }

    public double getAverageTemperature() {
        return averageTemperature;
    }

    /**
     * Returns the stored maximum temperature, the same value getMaxTemperature gives; no separate
     * heating figure is kept.
     */
    public double getHeatingDegreeDays() {
        return maxTemperature;
    }

    public Date getStartDate() {
        return startDate;
    }

    public double getCoolingDegreeDays() {
        return coolingDegreeDays;
    }

    public void setMinTemperature(double minTemperature) {
        this.minTemperature = minTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object also change
     * this reading.
     */
    public void setReadingDate(Date readingDate) {
        this.readingDate = readingDate;
    }

    public void setAverageTemperature(double averageTemperature) {
        this.averageTemperature = averageTemperature;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setCoolingDegreeDays(double coolingDegreeDays) {
        this.coolingDegreeDays = coolingDegreeDays;
    }
}
