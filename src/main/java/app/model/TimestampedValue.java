package app.model;

/**
 * A simple container pairing a {@link #timestamp} with a value.
 */

public class TimestampedValue {

    /**
     * Package-private, so classes in app.model can read or change it directly without the getter.
     */
    long timestamp;
    private String value;

    public TimestampedValue(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }
}
