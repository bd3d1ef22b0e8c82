/*
 * Single shared screen object named "eBill", with its enrollment actions; every constant reports
 * its own name as key and the action category.
 */
package analytics;

public final class EBillScreen implements ScreenInfo {

	public static final EBillScreen INSTANCE = new EBillScreen();

	private static final String screenName = "eBill";

	private EBillScreen() {
	}

	@Override public String getScreenName() {
		return screenName;
	}

	public enum EBillEvent implements TrackedAction {

		learn_more,
		enroll_start,
		enroll_complete,
		unenroll_start,
		unenroll_complete,
		network_submit_error,

		;

		/**
		 * Renaming a constant changes its reported key.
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
