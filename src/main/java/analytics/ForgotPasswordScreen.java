/*
 * Single shared screen object named "forgotPassword", with two tracked actions, each keyed by its
 * constant name in the action category.
 */
package analytics;

public final class ForgotPasswordScreen implements ScreenInfo {

	public static final ForgotPasswordScreen INSTANCE = new ForgotPasswordScreen();

	private static final String screenName = "forgotPassword";

	private ForgotPasswordScreen() {
	}

	@Override public String getScreenName() {
		return screenName;
	}

	public enum ForgotPasswordEvent implements TrackedAction {

		complete,
		network_submit_error,

		;

		/**
		 * Renaming a constant changes the key it reports.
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
