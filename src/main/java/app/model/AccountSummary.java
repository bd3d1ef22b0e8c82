/*
 * Serializable holder of a customer's first and last name, each null until set.
 */
package app.model;

import java.io.Serializable;

public class AccountSummary implements Serializable {

    private String firstName;
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
