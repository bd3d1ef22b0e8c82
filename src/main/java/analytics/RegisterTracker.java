package analytics;

/**
 * Analytics screen info for the register module
 *
 */

public final class RegisterTracker implements ScreenInfo {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final RegisterTracker INSTANCE;

    static {
        INSTANCE = new RegisterTracker();
    }

    private static final String screenName;

    static {
        screenName = "register";
    }

    private RegisterTracker () {
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * Holds List of Event-Types for Screen's Event-Category  "Action" Event-Category
     */
    public enum RegisterActionType implements TrackedAction {
        resend_email,
        ebill_enroll,
        account_verify;

        /**
         * The key is the constant's name, so renaming a constant changes the tracked key.
         */
        @Override
        public String getKey() {
            return name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    /**
     * Holds List of Event-Types for Screen's "Error" Event-Category
     */
    public enum RegisterErrorType implements TrackedAction {
        account_invalid;

        /**
         * Same key rule as RegisterActionType, but these events go under the error category.
         */
        @Override
        public String getKey() {
            return name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.error;
        }
    }
}
