/*
 * Helpers that report a screen view for an Activity or a Fragment. Each passes the caller's
 * runtime class simple name as screen_class, so one ScreenName can be told apart across different
 * hosts.
 */
package analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingKt {
    public static final void trackActivityScreen(Activity activity, ScreenName screenName) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // getClass() returns the runtime subclass, so an instance of a class named MainActivity
        // reports "MainActivity".
        FirebaseAnalyticsLogger.logScreenView(screenName, activity.getClass().getSimpleName());
    }

    public static final void trackFragmentScreen(Fragment fragment, ScreenName screenName) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        FirebaseAnalyticsLogger.logScreenView(screenName, fragment.getClass().getSimpleName());
    }
}
