/*
 * Defines the "autoPay" analytics event and the enrollment, modification and link actions logged
 * with it. Each action reports its constant name as value under the action category. For example,
 * enroll_complete sent with INSTANCE logs "autoPay" with the action entry "enroll_complete".
 */
package analytics;

public final class AutoPayEvent implements ScreenInfo {
    public static final AutoPayEvent INSTANCE = new AutoPayEvent();

    private static final String eventName;

    private AutoPayEvent() {
    }

    static {
        eventName = "autoPay";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum AutoPayAction implements TrackedAction {
        enroll_start,
        enroll_complete,
        unenroll_start,
        unenroll_complete,
        modify_start,
        modify_complete,
        network_submit_error,
        settings_changed,
        modify_bank,
        learn_more,
        terms;

        @Override
        public String getKey() {
            // Renaming a constant changes the value recorded for that action.
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }
}
