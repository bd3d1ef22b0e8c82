/*
 * Single shared screen object named "budgetBill", plus an enum of its tracked actions, all in the
 * action category.
 */
package analytics;

public final class BudgetBillScreen implements ScreenInfo {

    public static final BudgetBillScreen INSTANCE = new BudgetBillScreen();

    private static final String screenName = "budgetBill";

    private BudgetBillScreen() {
    }

    @Override public String getScreenName() {
        return screenName;
    }

	public enum BudgetBillEvent implements TrackedAction {

		learn_more,
		enroll_start,
		enroll_complete,
		unenroll_start,
		unenroll_complete,
		network_submit_error,

		;

		/**
		 * The key is the exact constant name, so renaming a constant changes what is reported.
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

}
