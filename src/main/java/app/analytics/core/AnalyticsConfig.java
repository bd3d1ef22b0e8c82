package app.analytics.core;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default FirebaseApp seen through the analytics holder; it gives the application context
 * that the analytics instance is created with.
 */
public final class AnalyticsConfig {
    private final FirebaseApp app;

    private AnalyticsConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Throws IllegalStateException while the default FirebaseApp is not initialized.
     */
    public static AnalyticsConfig of(AnalyticsHolder holder) {
        return new AnalyticsConfig(FirebaseApp.getInstance());
    }

    public Context getContext() {
        return app.getApplicationContext();
    }
}
