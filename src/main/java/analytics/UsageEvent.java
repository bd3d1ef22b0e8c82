/*
 * Defines the "usage" analytics event and the chart and segment presses logged with it. Each
 * action reports its constant name under the action category. For example, current_bar_press sent
 * with INSTANCE logs "usage" with the action entry "current_bar_press".
 */
package analytics;

public final class UsageEvent implements ScreenInfo {
    public static final UsageEvent INSTANCE = new UsageEvent();

    private static final String eventName;

    private UsageEvent() {
    }

    static {
        eventName = "usage";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum UsageAction implements TrackedAction {
        electric_segment_press,
        gas_segment_press,
        last_year_graph_press,
        last_bill_graph_press,
        previous_bar_press,
        current_bar_press,
        projected_bar_press;

        @Override
        public String getKey() {
            // Renaming a constant changes the value recorded for that press.
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }
}
