/*
 * Defines the "biometricsToggle" analytics event. Its single enum maps a switch state to the text
 * "true" or "false" under the value category.
 */
package analytics;

public final class BiometricsToggleEvent implements ScreenInfo {
    public static final BiometricsToggleEvent INSTANCE = new BiometricsToggleEvent();

    private static final String eventName;

    private BiometricsToggleEvent() {
    }

    static {
        eventName = "biometricsToggle";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum BiometricsToggleValue implements TrackedAction {
        on("true"),
        off("false");

        private final String value;

        BiometricsToggleValue(String value) {
            this.value = value;
        }

        @Override
        public String getKey() {
            // Returns the stored text, not the constant name, so on is sent as "true" and off as
            // "false".
            return value;
        }

        @Override
        public ActionCategory getCategory() {
            // The value category keeps this entry apart from action or error entries in the same
            // bundle.
            return ActionCategory.value;
        }
    }
}
