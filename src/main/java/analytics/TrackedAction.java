package analytics;

/**
 * An interface used to give all of our event-types unique identifiers
 * so we can track them via Analytics.
 *
 */

public interface TrackedAction {
    /**
     * The key names the event; the category groups it for tracking.
     */
    String getKey();
    ActionCategory getCategory();
}
