/*
 * Names the alerts screen for analytics and lists the actions tracked on it.
 */
package analytics;

/**
 * Analytics events for the alerts screen.
 */
public final class AlertsScreen implements ScreenInfo {
    public static final AlertsScreen INSTANCE = new AlertsScreen();

    private static final String screenName = "alerts";
    private AlertsScreen() {}

    @Override
    public String getScreenName() {
        return screenName;
    }

    public enum AlertAction implements TrackedAction {
        days_before_due_press,
        english,
        spanish,
        bill_enroll_push_cancel,
        bill_enroll_push_continue,
        bill_unenroll_push_continue,
        outage_enroll;

        /**
         * The key is the constant's own name, so renaming a constant such as days_before_due_press
         * changes the event key sent. Every constant here is in the action category.
         */
        @Override
        public String getKey() { return name(); }
        @Override
        public ActionCategory getCategory() { return ActionCategory.action; }
    }
}
