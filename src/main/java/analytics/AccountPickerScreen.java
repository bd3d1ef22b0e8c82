/*
 * Names the account picker screen for analytics and lists the actions tracked on it. Each action
 * reports its enum constant name as its key and falls in the action category.
 */
package analytics;

/**
 * Analytics events for the account picker screen.
 */
public final class AccountPickerScreen implements ScreenInfo {
    public static final AccountPickerScreen INSTANCE = new AccountPickerScreen();

    private static final String screenName = "accountPicker";
    private AccountPickerScreen() {}

    @Override
    public String getScreenName() {
        return screenName;
    }

    public enum AccountPickerAction implements TrackedAction {
        press,
        account_change,
        expand_premise;

        @Override
        public String getKey() { return name(); }
        @Override
        public ActionCategory getCategory() { return ActionCategory.action; }
    }
}
