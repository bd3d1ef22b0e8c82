/*
 * Holds one cached set of ShapeGroups with its type, key, period and usage, and hashes only on
 * type, period and key.
 */
package app.cache;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public class CacheEntry {
    private final char type;
    private final String key;
    private final String period;
    private final List<ShapeGroup> items;
    private final double usage;

    // The third value is accepted but not kept.
    public CacheEntry(List<ShapeGroup> items, char type, double peak, double usage, String key, String period) {
        this.items = items;
        this.type = type;
        this.usage = usage;
        this.key = key;
        this.period = period;
    }

    /**
     * Combines the three values with the usual multiplier of 31, so callers can compute an entry's
     * hash without building one; for type 'a' the first step gives 97. A null period or key
     * throws.
     */
    public static int hashCode(char type, String period, String key) {
        int result = 0;
        result = 31 * result + type;
        result = 31 * result + period.hashCode();
        result = 31 * result + key.hashCode();
        return result;
    }

    public List<ShapeGroup> getItems() {
        return items;
    }

    public double getUsage() {
        return usage;
    }

    @Override
    public int hashCode() {
        return hashCode(type, period, key);
    }
}
