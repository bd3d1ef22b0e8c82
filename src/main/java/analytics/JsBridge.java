/*
 * Receives analytics events from page JavaScript and forwards two recognized names to both Google
 * Analytics and Firebase. A recognized name is sent as a screen view under the raw name, then as a
 * Firebase event with a fixed action. Any other name produces no tracking.
 */
package analytics;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridge between the JavaScript in the web view and the analytics trackers.
 */
public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    private JsBridge() {
    }

    /**
     * The annotation lets JavaScript call this method once the object is added to a WebView; such
     * calls arrive on a background thread rather than the UI thread.
     */
    @JavascriptInterface
    public final void logEvent(String name, String jsonParams) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(jsonParams, "jsonParams");

        // Names are compared exactly, so case or spacing differences fall through and nothing is
        // logged.
        if (Intrinsics.areEqual(name, "ForgotPWDOffer")) {
            AnalyticsTracker.trackScreen(name);
            FirebaseAnalyticsLogger.logEventWithParams(
                    LoginScreenKey.INSTANCE, LoginScreenKey.LoginAction.forgot_password_press);
        } else if (Intrinsics.areEqual(name, "ForgotPWDComplete")) {
            AnalyticsTracker.trackScreen(name);
            FirebaseAnalyticsLogger.logEventWithParams(
                    ForgotPasswordScreen.INSTANCE,
                    ForgotPasswordScreen.ForgotPasswordEvent.complete);
        }
    }
}
