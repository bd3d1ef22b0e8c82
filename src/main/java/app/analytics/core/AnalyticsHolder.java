package app.analytics.core;

/**
 * The receiver of the analytics accessor (app.analytics2.FirebaseAnalyticsKt.getAnalytics): one
 * shared instance that stands for the app's Firebase entry point.
 */
public final class AnalyticsHolder {
    public static final AnalyticsHolder instance = new AnalyticsHolder();

    private AnalyticsHolder() {
    }
}
