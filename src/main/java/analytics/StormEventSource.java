/*
 * Supplies the analytics screen name "storm" through one shared instance and lists the actions
 * tracked on that screen. Each action reports its enum constant name as its key and always falls
 * in the action category.
 */
package analytics;

public final class StormEventSource implements ScreenInfo {
    public static final StormEventSource INSTANCE;
    private static final String source;

    private StormEventSource() {
    }

    @Override
    public String getScreenName() {
        return source;
    }

    public enum StormAction implements TrackedAction {
        view_details,
        report_outage,
        report_complete,
        map,
        streetlight_map;

        @Override
        public String getKey() {
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    static {
        INSTANCE = new StormEventSource();
        source = "storm";
    }
}
