/*
 * Identifies the "more" screen for tracking through one shared instance whose constructor is
 * private.
 */
package analytics;

public final class MoreScreenKey implements ScreenInfo{

    public static final MoreScreenKey INSTANCE = new MoreScreenKey();
    private static final String key = "more";

    private MoreScreenKey(){}

    @Override
    public String getScreenName(){
        return key;
    }

    /**
     * Keys come from name(), so sign_out is reported as "sign_out", and renaming a constant
     * changes what is reported. Every constant reports the category action.
     */
    public enum MoreAction implements TrackedAction{
        change_password_complete,
        change_my_security_complete,
        default_account_help,
        set_default_account_complete,
        billing_videos,
        release_of_info_complete,
        alert_preferences_start,
        alert_preferences_complete,
        sign_out;

        public String getKey() {
            return name();
        }
        public ActionCategory getCategory(){
            return ActionCategory.action;
        }
    }
}
