/*
 * Holds a home's type, fuel type and counts of bedrooms, bathrooms and occupants, all nullable and
 * starting null. Its two enums each give a constant a fixed number and an upper-case text form.
 */
package app.model;

public class Premises {

    private Premises.HomeType homeType;
    private Premises.FuelType fuelType;
    /**
     * Boxed Integers, so a count never set stays null rather than 0.
     */
    private Integer bathrooms;
    private Integer bedrooms;
    private Integer occupants;

    public Premises.HomeType getHomeType() {
        return homeType;
    }

    public Premises.FuelType getFuelType() {
        return fuelType;
    }

    public Integer getBedrooms() {
        return bedrooms;
    }

    public Integer getBathrooms() {
        return bathrooms;
    }

    public Integer getOccupants() {
        return occupants;
    }

    public void setHomeType(Premises.HomeType ht) {
        this.homeType = ht;
    }

    public void setFuelType(Premises.FuelType ft) {
        this.fuelType = ft;
    }

    public void setBedrooms(Integer value) {
        this.bedrooms = value;
    }

    public void setBathrooms(Integer bath) {
        this.bathrooms = bath;
    }

    public void setOccupants(Integer value) {
        this.occupants = value;
    }

    public enum FuelType {

        Gas,
        Electricity,
        Other,
        None;

        public int getValue() {
            // The numbers match declaration order today, but they are fixed here, so reordering
            // the constants keeps them. A new constant would fall to the default and get 3, like
            // None.
            switch (this) {
                case Gas:
                    return 0;
                case Electricity:
                    return 1;
                case Other:
                    return 2;
                default:
                    return 3;
            }
        }

        @Override
        public String toString() {
            // Electricity reads as "ELEC", not its full name. A new constant would read as "NONE".
            switch (this) {
                case Gas:
                    return "GAS";
                case Electricity:
                    return "ELEC";
                case Other:
                    return "OTHER";
                default:
                    return "NONE";
            }
        }
    }

    public enum HomeType {

        MultiFamily,
        SingleFamily,
        NonResidential;

        public int getValue() {
            // MultiFamily gets 0 through the default, as would any new constant; SingleFamily is 1
            // and NonResidential 2.
            switch (this) {
                case SingleFamily:
                    return 1;
                case NonResidential:
                    return 2;
                default:
                    return 0;
            }
        }

        @Override
        public String toString() {
            // SingleFamily is the constant that reaches the default and reads "SINGLE_FAMILY"; a
            // new constant would read the same.
            switch (this) {
                case MultiFamily:
                    return "MULTI_FAMILY";
                case NonResidential:
                    return "NON_RESIDENTIAL";
                default:
                    return "SINGLE_FAMILY";
            }
        }
    }
}
