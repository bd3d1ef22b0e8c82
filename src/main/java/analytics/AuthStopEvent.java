/*
 * Defines the "authStop" analytics event, with action and error values keyed by their constant
 * names. The singleton supplies the event name, and each value's category decides its bundle key,
 * so one action and one error can travel in the same event.
 */
package analytics;

public final class AuthStopEvent implements ScreenInfo {
    public static final AuthStopEvent INSTANCE = new AuthStopEvent();

    private static final String eventName;

    private AuthStopEvent() {
    }

    static {
        eventName = "authStop";
    }

    @Override
    public String getScreenName() {
        // Returns the name set in the static block, which becomes the Firebase event name in
        // FirebaseAnalyticsLogger.logEvent.
        return eventName;
    }

    public enum AuthStopAction implements TrackedAction {
        commercial,
        calendar,
        exit,
        account_changed,
        submit,
        complete_resolved,
        complete_unresolved,
        pending_disconnect,
        finaled;

        @Override
        public String getKey() {
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    /**
     * Constants here report the error category, so an error does not overwrite an action sent in
     * the same bundle.
     */
    public enum AuthStopError implements TrackedAction {
        submit_error,
        api_error;

        @Override
        public String getKey() {
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.error;
        }
    }
}
