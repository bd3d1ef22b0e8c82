/*
 * Describes a customer's enrollment: its id, a status string tested by isEnrolled, a recurring
 * flag and a nested detail holding a name, notes and an address. All nested types are
 * Serializable, so a whole enrollment graph can be serialized. Address2 only exposes getters, and
 * MutableAddress is the subclass through which its values are set.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Enrollment implements Serializable {

    /**
     * The fields are package-private, so other classes in app.model can read and write them
     * without the accessors.
     */
    String id;

    EnrollmentDetail detail;

    String status;

    boolean recurring;

    public final EnrollmentDetail getDetail() {
        return detail;
    }

    public final String getId() {
        return id;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isEnrolled() {
        // The match ignores case, so "enrolled" and "ENROLLED" both return true. The status must
        // be set, because equalsIgnoreCase is called on it.
        return status.equalsIgnoreCase("ENROLLED");
    }

    public void setDetail(EnrollmentDetail detail) {
        this.detail = detail;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class EnrollmentDetail implements Serializable {

        String name;

        /**
         * Starts empty, so getNotes is non-null unless setNotes is given null.
         */
        List<String> notes = new ArrayList<>();

        Address2 address;

        public final String getName() {
            return name;
        }

        public final List<String> getNotes() {
            return notes;
        }

        public final Address2 getAddress() {
            return address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotes(List<String> notes) {
            this.notes = notes;
        }

        /**
         * Accepts a DetailMarker and discards it.
         */
        public void setLegacyInfo(DetailMarker legacy) { }

        public void setAddress(Address2 address) {
            this.address = address;
        }

        public static class DetailMarker implements Serializable {}

        /**
         * Adds setters for the three package-private fields of Address2, so an address can be
         * built and then passed to setAddress.
         */
        public static final class MutableAddress extends Address2 {

            public void setLine1(String line1) {
                this.line1 = line1;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }
        }

        /**
         * Has getters only; its values are set through MutableAddress or by code in the same
         * package.
         */
        public static class Address2 implements Serializable {

            String line1;

            String city;

            String postalCode;

            public final String getLine1() {
                return line1;
            }

            public final String getCity() {
                return city;
            }

            public final String getPostalCode() {
                return postalCode;
            }
        }
    }
}
