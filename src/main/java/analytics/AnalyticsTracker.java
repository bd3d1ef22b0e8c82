/*
 * Sends Google Analytics screen-view hits through one shared static Tracker. setTracker must
 * install that tracker first; until then every track method logs a "Tracker is null" warning and
 * sends nothing. Each track method follows the same path: an optional verbose log, the tracking
 * gate, then setScreenName on the tracker and send of a ScreenViewBuilder hit, sometimes with
 * custom dimensions attached. setAccountInfo fills the customerType and serviceType statics that
 * trackViewUsage reports as dimensions 8 and 11, so it should run first for those dimensions to
 * carry account values.
 */
package analytics;

import app.di.BuildSettings;
import app.model.Meter2;

public class AnalyticsTracker {

    /**
     * Read directly by every track method except trackPage, which receives it as an argument; it
     * stays null until setTracker is called.
     */
    private static com.google.android.gms.analytics.Tracker tracker;
    /**
     * Starts empty, so trackViewUsage sends an empty dimension 8 unless setAccountInfo has already
     * run with a non-null account. Afterwards it holds values such as "Residential/AMI".
     */
    private static String customerType = "";
    /**
     * Stays null unless setAccountInfo runs under the BGE or COMED flavor; while it is null,
     * trackViewUsage omits dimension 11.
     */
    private static String serviceType;
    /**
     * Always true here, so every track method writes its verbose log line.
     */
    private static boolean debugEnabled = true;

    public static String getCustomerType(){
        return customerType;
    }

    /**
     * Returns true unconditionally, so the tracker null check is the only thing that stops a hit.
     */
    private static boolean isTrackingEnabled() {
        return true;
    }

    public static void trackLogin() {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", "LoginComplete");
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName("LoginComplete");
                tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * Delegates to trackPage with the shared tracker, so it behaves like the other methods but
     * sends no dimensions.
     */
    public static void trackScreen(String page) {
        trackPage(page, tracker);
    }

    /**
     * Attaches one custom dimension to the hit; e.g. trackEvent("Pay", 2, "card") sets screen
     * "Pay" and sends dimension 2 = "card".
     */
    public static void trackEvent(String eventAction, int dimensionIndex, String dimensionValue) {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", eventAction + ", " + dimensionValue);
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName(eventAction);
                tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().setCustomDimension(dimensionIndex, dimensionValue).build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * Lets the caller fill several dimensions on its own builder. Only build() is called here, so
     * the builder must already hold every dimension.
     */
    public static void trackWithDimensions(String eventAction, com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder screenViewBuilder) {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", eventAction + ", multiple dimension values");
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName(eventAction);
                tracker.send(screenViewBuilder.build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * Takes the tracker as a parameter instead of reading the static field, but its only caller,
     * trackScreen, passes the static one.
     */
    private static void trackPage(String pagePath, com.google.android.gms.analytics.Tracker pageTracker) {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", pagePath);
        if (isTrackingEnabled()) {
            if (pageTracker != null) {
                pageTracker.setScreenName( pagePath);
                pageTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * Dimension 3 carries "enabled" or "disabled" and dimension 4 carries "true" or "false". For
     * example, optInEnabled true and isOptedIn false send "enabled" and "false".
     */
    public static void trackLoginOffer(boolean optInEnabled, boolean isOptedIn) {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", "LoginOffer");
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName("LoginOffer");
                tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(3, optInEnabled ? "enabled" : "disabled")
                        .setCustomDimension(4, isOptedIn ? "true" : "false")
                        .build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * The message goes into dimension 5 unchanged.
     */
    public static void trackLoginError(String message) {
        if (debugEnabled)
            AppLogger.logVerbose("Analytics", "Sign In Error: " + message);
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName("LoginError");
                tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(5, message)
                        .build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * The debug branch logs customerType, and serviceType when it is set, before the hit is sent.
     */
    public static void trackViewUsage() {
        if (debugEnabled) {
            AppLogger.logVerbose("Analytics", "ViewUsageLink");
            AppLogger.logMessage("Customer Type : " + customerType);
            if (serviceType != null) {
                AppLogger.logMessage("SER/PTS Enrolled : " + serviceType);
            }
        }
        if (isTrackingEnabled()) {
            if (tracker != null) {
                tracker.setScreenName("ViewUsageLink");
                com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder screenViewBuilder = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();
                // Dimension 8 is always set, even when customerType is still the empty default.
                screenViewBuilder.setCustomDimension(8, customerType);
                if (serviceType != null) {
                    screenViewBuilder.setCustomDimension(11, serviceType);
                }
                tracker.send(screenViewBuilder.build());
            }else{
                AppLogger.logWarning("Analytics", "Tracker is null");
            }
        }
    }

    /**
     * Does nothing for null. Otherwise it overwrites the shared statics from the account, so the
     * last account passed wins.
     */
    public static void setAccountInfo(Meter2 accountDetail) {

        if (accountDetail != null) {
            // customerType is built in two steps, a segment prefix and then the meter kind. A
            // residential AMI account gives "Residential/AMI"; a commercial non-AMI account gives
            // "Commercial/Non-AMI".
            if (accountDetail.isResidential())
                customerType = "Residential/";
            else
                customerType = "Commercial/";

            if (accountDetail.isAmi())
                customerType += "AMI";
            else
                customerType += "Non-AMI";

            // What serviceType reflects depends on the build flavor: first enrollment for BGE,
            // tiered rate for COMED. Other flavors leave the previous value in place.
            switch (BuildSettings.flavor) {
                case BGE:
                    if (accountDetail.getServiceInfo() != null && accountDetail.getServiceInfo().getLabel() != null) {
                        String controlGroupName = accountDetail.getServiceInfo().getLabel();
                        final boolean isControlGroup = controlGroupName.equalsIgnoreCase("Control");
                    }
                    // Stored as the text "true" or "false" because it is sent as a dimension
                    // string.
                    serviceType = accountDetail.isFirstEnrolled() ? "true" : "false";
                    break;
                default:
                    break;
                case COMED:
                    serviceType = accountDetail.isTieredRate() ? "true" : "false";
                    break;
            }
        }
    }

    /**
     * Must be called before tracking for any hit to be sent; passing null stops sending again.
     */
    public static void setTracker(com.google.android.gms.analytics.Tracker tracker) {
        AnalyticsTracker.tracker = tracker;
    }
}
