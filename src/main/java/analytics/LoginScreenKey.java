/*
 * Identifies the login screen as "login" for tracking through one shared instance. Each
 * LoginAction reports its constant name as the key and action as the category.
 */
package analytics;

public final class LoginScreenKey implements ScreenInfo{

    public static final LoginScreenKey INSTANCE = new LoginScreenKey();
    private static final String key = "login";

    private LoginScreenKey(){}

    @Override
    public String getScreenName(){
        return key;
    }

    public enum LoginAction implements TrackedAction{
        show_password,
        forgot_username_press,
        forgot_password_press,
        biometrics_press;

        public String getKey() {
            return name();
        }
        public ActionCategory getCategory(){
            return ActionCategory.action;
        }
    }
}
