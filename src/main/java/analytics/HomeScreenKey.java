/*
 * Identifies the home screen for tracking through one shared instance whose screen name is "home".
 * Its trackable events sit in two nested enums. Each constant reports its own name as its key, so
 * renaming a constant changes the reported key. HomeAction constants report the category action,
 * and HomeError constants report the category error.
 */
package analytics;

public final class HomeScreenKey implements ScreenInfo{

    public static final HomeScreenKey INSTANCE = new HomeScreenKey();
    private static final String key = "home";

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private HomeScreenKey(){}

    @Override
    public String getScreenName(){
        return key;
    }

    public enum HomeAction implements TrackedAction{
        personalize_banner,
        personalize_button,
        personalize_complete,
        personalize_restore,
        bill_cta,
        extension_cta,
        dpa_cta,
        reinstate_cta,
        assistance_cta,
        bill_slide_to_pay,
        bill_choose_default_payment_method,
        bill_terms,
        promo_cta,
        outage_cta,
        projected_bill_cta,
        projected_bill_electric_press,
        projected_bill_gas_press,
        usage_cta,
        usage_electric_press,
        usage_gas_press,
        urgent_message_press,
        weather_tip;

        public String getKey() {
            return name();
        }
        public ActionCategory getCategory(){
            return ActionCategory.action;
        }
    }

    public enum HomeError implements TrackedAction{
        balance_not_available;

        public String getKey() {
            return name();
        }
        public ActionCategory getCategory(){
            return ActionCategory.error;
        }
    }
}
