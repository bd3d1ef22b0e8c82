package analytics;

/**
 * An application log class; logging is switched off in this build.
 */
public class AppLogger {
    /**
     * Every method here has an empty body, so calls have no effect, including logDebug through
     * logInfo.
     */
    public static void logException(Exception exception) {
    }

    public static void logDebug(String message) {
        logInfo("com.example.utilityapp", message);
    }

    public static void logInfo(String url, String s) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logMessage(String message) {
    }

    public static void logVerbose(String tag, String detail) {
    }
}
