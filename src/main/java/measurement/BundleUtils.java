/*
 * Writes and reads typed values in Android Bundles.
 */
package measurement;

import android.os.Bundle;

public final class BundleUtils {

  /**
   * Doubles and Longs keep their type under key "value"; anything else is stored as its toString,
   * and a null value throws NullPointerException.
   */
  public static void putValue(Bundle bundle, Object value) {
    if (value instanceof Double) {
      bundle.putDouble("value", (Double) value);
    } else if (value instanceof Long) {
      bundle.putLong("value", (Long) value);
    } else {
      bundle.putString("value", value.toString());
    }
  }

  /**
   * A missing key gives defaultValue; a value of clz or a subtype is returned; any other type
   * throws IllegalStateException naming the key and both types.
   */
  public static <T> T getTypedValue(
          Bundle bundle, String key, Class<T> clz, T defaultValue) {
    Object value = bundle.get(key);
    if (value == null) {
      return defaultValue;
    } else if (clz.isAssignableFrom(value.getClass())) {
      return (T) value;
    } else {
      throw new IllegalStateException(
              String.format(
                      "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                      key, clz.getCanonicalName(), value.getClass().getCanonicalName()));
    }
  }
}
