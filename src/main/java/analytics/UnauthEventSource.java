/*
 * Supplies the analytics screen name "unauth" through one shared instance and lists the actions
 * tracked before sign-in. Each action falls in the action category.
 */
package analytics;

public final class UnauthEventSource implements ScreenInfo {
    public static final UnauthEventSource INSTANCE;
    private static final String source;

    private UnauthEventSource() {
    }

    @Override
    public String getScreenName() {
        return source;
    }

    public enum UnauthAction implements TrackedAction {
        sign_in_register_press,
        billing_videos,
        report_outage_press,
        view_outage_press;

        @Override
        public String getKey() {
            // The key is the constant's exact name, so renaming a constant changes the key that
            // gets reported.
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    static {
        INSTANCE = new UnauthEventSource();
        source = "unauth";
    }
}
