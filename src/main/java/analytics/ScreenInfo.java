/*
 * Gives a screen its name; the screen singletons here return constants.
 */
package analytics;

public interface ScreenInfo {
    String getScreenName();
}
