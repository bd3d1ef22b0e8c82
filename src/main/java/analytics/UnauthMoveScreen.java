/*
 * Names the unauthenticated move screen for analytics and lists two event sets. Their keys are the
 * enum constant names.
 */
package analytics;

/**
 * Analytics events for the unauthenticated move flow, with separate action and error events.
 */
public final class UnauthMoveScreen implements ScreenInfo {
    public static final UnauthMoveScreen INSTANCE = new UnauthMoveScreen();

    private static final String screenName = "unauthMove";
    private UnauthMoveScreen() {}

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * User actions in the flow, all reported in the action category.
     */
    public enum UnauthMoveAction implements TrackedAction {
        commercial,
        calendar_stop_date,
        calendar_start_date,
        exit,
        account_changed,
        submit,
        complete_resolved,
        complete_unresolved,
        pending_disconnect,
        finaled;

        @Override
        public String getKey() { return name(); }
        @Override
        public ActionCategory getCategory() { return ActionCategory.action; }
    }

    /**
     * Failures in the flow. These report the error category, so events on this screen can be told
     * apart by category as well as by key.
     */
    public enum UnauthMoveError implements TrackedAction {
        submit_error,
        api_error,
        validation_error;

        @Override
        public String getKey() { return name(); }
        @Override
        public ActionCategory getCategory() { return ActionCategory.error; }
    }
}
