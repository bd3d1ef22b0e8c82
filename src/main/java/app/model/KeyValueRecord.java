/*
 * Pairs a key and a value with the time the record was created or last touched.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A key and value with the time the record was created.
 */
public final class KeyValueRecord implements Serializable {

    private String key;

    private String value;

    private Date createdAt;

    public KeyValueRecord(String key, String value, Date expires) {
        // When no creation time is given, the time of construction is used.
        this(key, value, expires, new Date());
    }

    public KeyValueRecord(String key, String value, Date expires, Date createdAt) {
        this.key = key;
        this.value = value;
        this.createdAt = createdAt;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Moves createdAt to the current time; the key and value are unchanged.
     */
    public void touch() {
        this.createdAt = new Date();
    }
}
