/*
 * Single shared screen object named "contactUs", with an enum of tracked contact actions: phone
 * lines, the online form, service lines and social links, each in the action category.
 */
package analytics;

public final class ContactUsScreen implements ScreenInfo {

    public static final ContactUsScreen INSTANCE = new ContactUsScreen();

    private static final String screenName = "contactUs";

    private ContactUsScreen() {
    }

    @Override public String getScreenName() {
        return screenName;
    }

	public enum ContactUsEvent implements TrackedAction {

		emergency_number,

		phone_number_gas_1,
		phone_number_gas_2,
		phone_number_electric_1,
		phone_number_electric_2,

		online_form,

		customer_service_residential,
		customer_service_business,
		customer_service_tty_ttd,

		facebook,
		twitter,
		youtube,
		linkedin,
		flickr,
		pinterest,
		instagram,

		;

		/**
		 * Keys are the raw constant names, so renaming one changes the reported key.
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
