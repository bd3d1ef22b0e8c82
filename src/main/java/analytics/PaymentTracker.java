/*
 * Identifies the payment screen to analytics as "payment" and lists its events: payment flow steps
 * under the action category and contact choices under the alternate contact category. Each key is
 * the constant's name, e.g. card_complete is sent as "card_complete".
 */
package analytics;

/**
 * Analytics screen info for the payment module
 *
 */

public final class PaymentTracker implements ScreenInfo {

    /**
     * One shared instance, created when the class loads; the private constructor blocks any other.
     */
    public static final PaymentTracker INSTANCE;

    static {
        INSTANCE = new PaymentTracker();
    }

    private static final String screenName;

    static {
        screenName = "payment";
    }

    private PaymentTracker () {
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * Holds List of Event-Types for Screen's Event-Category  "Action" Event-Category
     */
    public enum PaymentActionType implements TrackedAction {
        switch_payment_method,
        view_terms,
        submit,
        cancel,
        card_complete,
        bank_complete,
        autopay;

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
     * Contact preference choices, reported under alternate_contact so they are kept apart from the
     * payment actions.
     */
    public enum AlternateContactType implements TrackedAction {
        email,
        text,
        both,
        none;

        @Override
        public String getKey() {
            return name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.alternate_contact;
        }
    }
}
