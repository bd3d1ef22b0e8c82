/*
 * Lazily creates one process-wide FirebaseAnalytics instance from the context held by
 * AnalyticsConfig. Double-checked locking on a volatile field makes concurrent first calls create
 * it only once.
 */
package app.analytics2;

import app.analytics.core.AnalyticsConfig;
import app.analytics.core.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsKt {
    private static volatile FirebaseAnalytics instance = null;
    private static final Object lock = new Object();

    public static final FirebaseAnalytics getAnalytics(AnalyticsHolder analyticsHolder) {
        Intrinsics.checkNotNullParameter(analyticsHolder, "$this$analytics");
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // The receiver parameter is only null-checked; the context always comes from
                    // AnalyticsHolder.instance.
                    instance = FirebaseAnalytics.getInstance(AnalyticsConfig.of(AnalyticsHolder.instance).getContext());
                }
            }
        }
        FirebaseAnalytics result = instance;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
