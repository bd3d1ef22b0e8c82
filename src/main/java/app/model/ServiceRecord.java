/*
 * Serializable record pairing a label, which Meter2.computeTariffType compares with "Control",
 * with a list of DailyReading items.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceRecord implements Serializable {
    private String label;
    /**
     * Starts as an empty list, so getItems is non-null until setItems stores another list, which
     * may be null.
     */
    private List<DailyReading> items = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public List<DailyReading> getItems() {
        return items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItems(List<DailyReading> items) {
        this.items = items;
    }
}
