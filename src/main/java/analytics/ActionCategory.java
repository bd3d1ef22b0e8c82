package analytics;

/**
 * Enum holding all default Event-Categories for Event Tracking
 *
 */
public enum ActionCategory {

    /**
     * Each tracked event enum reports one of these from getCategory.
     */
    action,
    value,
    error,
    alternate_contact,
}
