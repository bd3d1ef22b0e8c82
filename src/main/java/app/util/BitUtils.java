/*
 * Tests whether a value has every bit of a flag mask set.
 */
package app.util;

public class BitUtils {
    public static boolean hasFlags(int value, int flags) {
        // Flags 6 with value 7 gives true; value 5 gives false, because bit 2 is missing.
        return (value & flags) == flags;
    }
}
