package analytics;

/**
 * Reports under the screen name "unauth"; the single instance is shared, and the constructor is
 * private so nothing else creates one.
 */
public final class UnauthEventSource implements AnalyticsEvent {
    public static final UnauthEventSource INSTANCE;
    private static final String source;

    private UnauthEventSource() {
    }

    @Override
    public String getScreenName() {
        return source;
    }

    public enum UnauthAction implements AnalyticsParam {
        sign_in_register_press,
        billing_videos,
        report_outage_press,
        view_outage_press;

        @Override
        public String getKey() {
            // The key is the constant's own name, so renaming a constant changes the reported key.
            return this.name();
        }

        @Override
        public EventCategory getCategory() {
            return EventCategory.action;
        }
    }

    static {
        INSTANCE = new UnauthEventSource();
        source = "unauth";
    }
}
