/*
 * Defines the "authMove" analytics event and the action and error values that can be logged with
 * it. The singleton supplies the event name through getScreenName. Each enum constant reports its
 * own name as key, plus a category. logEventWithParams turns AuthMoveAction.submit into a bundle
 * entry under the action category with value "submit".
 */
package analytics;

public final class AuthMoveEvent implements ScreenInfo {
    public static final AuthMoveEvent INSTANCE = new AuthMoveEvent();

    /**
     * Assigned in the static block after INSTANCE is built; getScreenName reads it at call time,
     * so callers see it set.
     */
    private static final String eventName;

    private AuthMoveEvent() {
    }

    static {
        eventName = "authMove";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum AuthMoveAction implements TrackedAction {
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
        public String getKey() {
            // The constant's name is the value sent, so renaming a constant changes what analytics
            // records.
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    /**
     * Uses the same key scheme in the error category. An action and an error therefore land under
     * different bundle keys and can be sent together.
     */
    public enum AuthMoveError implements TrackedAction {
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
