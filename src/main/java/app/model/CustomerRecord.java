package app.model;

import java.io.Serializable;

/**
 * Information about a customer.
 */

public class CustomerRecord implements Serializable {

    private String accountNumber;

    /**
     * Serializing this record also serializes the profile, so a non-null Notice must itself be
     * serializable.
     */
    private Notice profile;

    private String zipCode;

    private String street;

    private String city;

    private String state;

    private String firstName;

    private String lastName;

    private String customerId;

    private String phoneNumber;

    /**
     * Boolean wrappers, so null means the value was not supplied, which differs from false.
     * Unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean active;

    private Boolean enrolled;

    /**
     * Gets the customer account number
     * @return Customers account number
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public Notice getProfile() {
        return profile;
    }

    /**
     * Gets the zip code
     * @return Customers zipcode value
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Gets the street number and name
     * @return Customers street address
     */
    public String getStreet() {
        return street;
    }

    /**
     * Gets the enrollment state of the customer
     * @return Enrollment state of the customer
     */
    public Boolean getEnrolled() {
        return enrolled;
    }

    /**
     * Gets the customer first name
     * @return Customers first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Gets the customer last name
     * @return Customers last name
     */
    public String getLastName() {
        return lastName;
    }


    /**
     * Gets the phone number associated to the
     * account.
     * @return The phone number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public Boolean getActive() {
        return active;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setAccountNumber(String account) {
        this.accountNumber = account;
    }

    public void setProfile(Notice profile) {
        this.profile = profile;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setEnrolled(Boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
