/*
 * Holds one address as street, city and zip code text plus a location id; Charge points to one
 * through its location field. All four start null and change only through their setters.
 */
package app.model;

import java.io.Serializable;

public class Location implements Serializable {

    private String street;
    private String city;
    private String zipCode;
    private String locationId;

    public String getZipCode() {
        return zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getCity() {
        return city;
    }

    public void setZipCode(String s) {
        zipCode = s;
    }

    public void setStreet(String s) {
        street = s;
    }

    public void setLocationId(String s) {
        locationId = s;
    }

    public void setCity(String s) {
        city = s;
    }

    public void setLegacyNote(String s) { }
}
