/*
 * Holds the charge breakdown of a bill (supply, delivery, energy, tax and total) plus a taxable
 * flag, filled through setters and read back unchanged.
 */
package app.model;

public class BillCharges {

    private boolean taxable;

    /**
     * The charges are boxed Doubles, so a charge that was never set stays null; unboxing a null
     * getter result into a double throws.
     */
    private Double supplyCharge;

    private Double deliveryCharge;

    private Double energyCharge;

    private Double taxCharge;

    private Double totalCharge;

    public BillCharges() { }

    public Double getEnergyCharge() {
        return energyCharge;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public Double getTaxCharge() {
        return taxCharge;
    }

    public Double getSupplyCharge() {
        return supplyCharge;
    }

    public Double getTotalCharge() {
        return totalCharge;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setEnergyCharge(Double energyCharge) {
        this.energyCharge = energyCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setTaxCharge(Double taxCharge) {
        this.taxCharge = taxCharge;
    }

    public void setSupplyCharge(Double supplyCharge) {
        this.supplyCharge = supplyCharge;
    }

    public void setTotalCharge(Double totalCharge) {
        this.totalCharge = totalCharge;
    }

    /**
     * Takes a value and discards it; setPlaceholderTwo and setPlaceholderThree do the same.
     */
    public void setPlaceholderOne(String placeholder) { }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public void setPlaceholderTwo(String placeholder) { }

    public void setPlaceholderThree(String placeholder) { }
}
