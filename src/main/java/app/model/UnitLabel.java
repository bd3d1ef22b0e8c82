/*
 * Mutable holder for a single label string, null until set.
 */
package app.model;

public class UnitLabel {

    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
