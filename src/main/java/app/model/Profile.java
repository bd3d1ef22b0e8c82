/*
 * Holds a person's first and last name and street, city and zip code, each starting null.
 * Dashboard keeps a list of these.
 */
package app.model;

import java.io.Serializable;

public class Profile implements Serializable {

    private String firstName;
    private String lastName;
    private String street;
    private String city;
    private String zip;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCity() {
        return city;
    }

    /**
     * The zip code accessors read and write the field zip, so anything reading fields by name sees
     * zip, not zipCode.
     */
    public String getZipCode() {
        return zip;
    }

    public String getStreet() {
        return street;
    }

    public void setLastName(String s) {
        this.lastName = s;
    }

    public void setFirstName(String fn) {
        this.firstName = fn;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipCode(String zip) {
        this.zip = zip;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
