/*
 * Describes one outage: whether it is active, how many customers it affects, an estimated duration
 * and a reason text.
 */
package app.model;

import java.io.Serializable;

public class Outage implements Serializable {

    private boolean active;
    /**
     * Boxed Integers stay null until set, so an unknown count or duration can be told apart from
     * zero. The primitive active starts false.
     */
    private Integer customersAffected;
    private Integer estimatedDuration;
    private String reason;

    public Integer getEstimatedDuration() {
        return estimatedDuration;
    }

    public Integer getCustomersAffected() {
        return customersAffected;
    }

    public String getReason() {
        return reason;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEstimatedDuration(Integer dur) {
        this.estimatedDuration = dur;
    }

    public void setCustomersAffected(Integer count) {
        this.customersAffected = count;
    }

    public void setLegacyCount(Integer i) { }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setLegacyReason(String s) { }
}
