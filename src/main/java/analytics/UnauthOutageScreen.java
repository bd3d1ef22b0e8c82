/*
 * Names the unauthenticated outage screen for analytics and lists the actions tracked there, such
 * as phone number taps, outage reports and map views.
 */
package analytics;

public final class UnauthOutageScreen implements ScreenInfo {
    public static final UnauthOutageScreen INSTANCE = new UnauthOutageScreen();

    private static final String screenName = "unauthOutage";
    private UnauthOutageScreen() {}

    @Override
    public String getScreenName() {
        return screenName;
    }

    public enum OutageAction implements TrackedAction {
        phone_number_main,
        phone_number_emergency_gas,
        phone_number_emergency_electric,
        view_details,
        report_outage,
        report_complete,
        map,
        streetlight_map,
        account_number_help;

        /**
         * Each key is the constant's name, so renaming a constant changes the event key. All of
         * these fall in the action category.
         */
        @Override
        public String getKey() { return name(); }
        @Override
        public ActionCategory getCategory() { return ActionCategory.action; }
    }
}
