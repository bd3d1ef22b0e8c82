/*
 * Tracks the keep-signed-in setting through one shared instance named "keepMeSignedIn". Its value
 * enum reports the category value.
 */
package analytics;

public final class KeepSignedInSetting implements ScreenInfo{

    public static final KeepSignedInSetting INSTANCE = new KeepSignedInSetting();
    private static final String key = "keepMeSignedIn";

    private KeepSignedInSetting(){}

    @Override
    public String getScreenName(){
        return key;
    }

    public enum KeepSignedInValue implements TrackedAction{
        /**
         * The keys are the strings "true" and "false", not the constant names, so on is reported
         * as "true".
         */
        on ("true"),
        off ("false");

        private final String value;

        KeepSignedInValue(String value){
            this.value = value;
        }

        @Override
        public String getKey(){
            return value;
        }
        @Override
        public ActionCategory getCategory(){
            return ActionCategory.value;
        }
    }
}
