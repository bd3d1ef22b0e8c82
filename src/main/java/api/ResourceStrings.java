/*
 * Declares lookups of localized text by resource id, by quantity for plurals, or by resource name,
 * each taking format arguments.
 */
package api;

public interface ResourceStrings {
    String getString(int resId, Object... args);

    String getPluralString(int resId, int quantity, Object... args);

    String getStringByName(String name, Object... args);
}
