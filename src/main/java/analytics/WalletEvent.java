/*
 * Defines the "wallet" analytics event and the payment-method actions logged with it. Each
 * constant reports its own name under the action category. For example, add_card_complete sent
 * with INSTANCE logs "wallet" with the action entry "add_card_complete".
 */
package analytics;

public final class WalletEvent implements ScreenInfo {
    public static final WalletEvent INSTANCE = new WalletEvent();

    private static final String eventName;

    private WalletEvent() {
    }

    static {
        eventName = "wallet";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum WalletAction implements TrackedAction {
        add_bank_start,
        add_card_start,
        add_bank_complete,
        add_card_complete,
        delete_payment_method,
        edit_payment_method;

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
