/*
 * Defines the "authOutage" analytics event and its action values. Each constant reports its own
 * name under the action category, so sending AuthOutageAction.map with INSTANCE logs "authOutage"
 * with the action entry "map".
 */
package analytics;

public final class AuthOutageEvent implements ScreenInfo {
    public static final AuthOutageEvent INSTANCE = new AuthOutageEvent();

    private static final String eventName;

    private AuthOutageEvent() {
    }

    static {
        eventName = "authOutage";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum AuthOutageAction implements TrackedAction {
        phone_number_main,
        phone_number_emergency_gas,
        phone_number_emergency_electric,
        view_details,
        report_outage,
        report_complete,
        map,
        streetlight_map;

        @Override
        public String getKey() {
            // The constant's name is the logged value, so renaming a constant changes the recorded
            // data.
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }
}
