/*
 * Static front end to Firebase Analytics for screen views, named events, events built from
 * TrackedAction values, bare flow events and user properties. Each call returns silently until
 * init() has run, because enabled starts false; init stores the FirebaseAnalytics instance and
 * turns enabled on. Once enabled, a null analytics field raises an uninitialized-property
 * exception instead of being skipped. logEventWithParams builds a Bundle and passes it to
 * logEvent, so both share the same checks.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsLogger {
    /**
     * Created in the static block; init is an instance method, so callers reach it through this
     * field.
     */
    public static final FirebaseAnalyticsLogger instance;
    private static FirebaseAnalytics analytics;
    /**
     * Only init sets it, and only to true.
     */
    private static boolean enabled;

    public static final void logScreenView(ScreenName screenName, String screenClass) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        if (!enabled) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            app.analytics2.BundleBuilder bundleBuilder = new app.analytics2.BundleBuilder();
            // The enum constant's name is the reported screen_name; screen_class is added only
            // when it is non-null.
            bundleBuilder.putString("screen_name", screenName.name());
            if (screenClass != null) {
                bundleBuilder.putString("screen_class", screenClass);
            }
            firebaseAnalytics.logEvent("screen_view", bundleBuilder.getBundle());
            return;
        }
        // Reached only when enabled is true but analytics is still null.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public static final void logEvent(ScreenInfo event, Bundle parameters) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        if (!enabled) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event.getScreenName(), parameters);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    public static final void logEventWithParams(ScreenInfo event, TrackedAction... params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "parameters");
        if (!enabled) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each action is stored under its category name. Two actions of the same category
        // overwrite each other and the last one stays, while an action and an error give two
        // entries.
        for (TrackedAction action : params) {
            bundle.putString(action.getCategory().name(), action.getKey());
        }
        logEvent(event, bundle);
    }

    public static final void logSimpleEvent(FlowEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!enabled) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            // Logs the event with no parameters by passing a null bundle.
            firebaseAnalytics.logEvent(event.name(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    public static final void setUserProperty(UserProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        if (!enabled) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            // The value is sent as its toString(); e.g. Boolean true becomes "true".
            firebaseAnalytics.setUserProperty(property.name(), value.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    private FirebaseAnalyticsLogger() {
    }

    static {
        FirebaseAnalyticsLogger firebaseAnalyticsLogger = new FirebaseAnalyticsLogger();
        instance = firebaseAnalyticsLogger;
    }

    public final void init() {
        // Must run before any logging can take effect; calling it again replaces the stored
        // instance.
        analytics = app.analytics2.FirebaseAnalyticsKt.getAnalytics(app.analytics.core.AnalyticsHolder.instance);
        enabled = true;
    }
}
