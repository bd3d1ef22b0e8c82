/*
 * Identifies the outage tracker screen to analytics as "outageTracker" and defines the events it
 * reports: outage and restoration states under the action category and a technical error under the
 * error category. Each event key is the constant's own name, so renaming a constant changes what
 * analytics receives.
 */
package analytics;

/**
 * Analytics screen info for the outage tracker module
 *
 */

public final class OutageTracker implements ScreenInfo {

    /**
     * One shared instance, created when the class loads; the private constructor blocks any other.
     */
    public static final OutageTracker INSTANCE;

    static {
        INSTANCE = new OutageTracker();
    }

    private static final String screenName;

    static {
        screenName = "outageTracker";
    }

    private OutageTracker () {
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * Holds List of Events for screen's "Action" Event-Category
     */
    public enum OutageEventType implements TrackedAction {
        active_outage,
        power_restored_definitive,
        power_restored_non_definitive,
        power_on,
        account_gas_only,
        account_inactive,
        partial_restoration,
        crew_on_site_diverted,
        crew_en_route_diverted,
        extensive_damage,
        safety_hazard,
        nested_outage;

        @Override
        public String getKey() {
            return name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    /**
     * Holds List of Events for screen's "Error" Event-Category
     */
    public enum OutageErrorType implements TrackedAction {
        /**
         * Reported under the error category, apart from the outage states above.
         */
        technical_error;

        @Override
        public String getKey() {
            return name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.error;
        }
    }
}
