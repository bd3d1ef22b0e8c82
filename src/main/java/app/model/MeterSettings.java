/*
 * Serializable holder of per-meter preferences such as time zone, unit system, currency, language
 * and reading interval, together with customer contact details and a rate code, all kept as
 * strings. Meter2 creates one by default and exposes it through getRateInfo.
 */
package app.model;

import java.io.Serializable;

public class MeterSettings implements Serializable {
    /**
     * The only store for the reading interval: setReadingIntervalSecs writes it and
     * getReadingInterval reads it.
     */
    private String readingIntervalSecs;
    private String timeZone;
    private String unitSystem;
    private String currency;
    private String language;
    private String meterNumber;
    private String customerNumber;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String rateCode;

    public String getTimeZone() {
        return timeZone;
    }

    public String getUnitSystem() {
        return unitSystem;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns null whatever was passed to setDateFormat, since no date format field exists.
     */
    public String getDateFormat() {
        return null;
    }

    public String getReadingInterval() {
        return readingIntervalSecs;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUnitSystem(String unitSystem) {
        this.unitSystem = unitSystem;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDateFormat(String dateFormat) {
    }

    /**
     * Leaves readingIntervalSecs unchanged; setReadingIntervalSecs is what changes the value
     * getReadingInterval returns.
     */
    public void setReadingInterval(String readingInterval) {
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setReadingIntervalSecs(String readingIntervalSecs) {
        this.readingIntervalSecs = readingIntervalSecs;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }
}
