/*
 * Single shared screen object named "forgotUsername", with four tracked actions of the username
 * recovery flow, each keyed by constant name in the action category.
 */
package analytics;

public final class ForgotUsernameScreen implements ScreenInfo {

	public static final ForgotUsernameScreen INSTANCE = new ForgotUsernameScreen();

	private static final String screenName = "forgotUsername";

	private ForgotUsernameScreen() {
	}

	@Override public String getScreenName() {
		return screenName;
	}

	public enum ForgotUsernameEvent implements TrackedAction {

		verification_complete,
		return_to_signin,
		answer_question_complete,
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
