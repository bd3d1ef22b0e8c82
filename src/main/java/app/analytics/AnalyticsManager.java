/*
 * Wraps an AppMeasurementSdk as one process-wide AnalyticsClient built by getInstance, and
 * forwards user properties and events to it after checks. For the default FirebaseApp it also
 * follows changes to the data collection default, turning measurement on or off. Any call that
 * fails a check returns silently without reaching the SDK.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Subscriber;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzz;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsManager implements AnalyticsClient {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AnalyticsClient instance;
    final AppMeasurementSdk analytics;

    AnalyticsManager(AppMeasurementSdk delegate) {
        Preconditions.checkNotNull(delegate);
        analytics = delegate;
        new ConcurrentHashMap<>();
    }

    public static AnalyticsClient getInstance(FirebaseApp buildInfo, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(buildInfo);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());

        // The unlocked check skips the lock once created; the second check stops racing threads
        // from each building one. Later calls ignore their arguments and return the first
        // instance.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);

                    if (buildInfo.isDefaultApp()) {
                        // Events run on the publishing thread; the listener locks the class before
                        // reading instance, so a change published from another thread waits until
                        // creation finishes and instance is set.
                        subscriber.subscribe(
                                DataCollectionDefaultChange.class,
                                Runnable::run,
                                event -> {
                                    boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                                    synchronized (AnalyticsManager.class) {
                                        ((AnalyticsManager) Preconditions.checkNotNull(instance)).analytics.setMeasurementEnabled(enabled);
                                    }
                                });
                        // The starting data collection setting reaches the SDK only for the
                        // default app; other apps pass an empty bundle.
                        bundle.putBoolean("dataCollectionDefaultEnabled", buildInfo.isDataCollectionDefaultEnabled());
                    }

                    instance = new AnalyticsManager(zzz.zza(context, null, null, null, bundle).zza());
                }
            }
        }

        return instance;
    }

    @Override
    public void setUserProperty(String event, String nameSpace, Object value) {
        // Either failed check drops the property without an error.
        if (!com.google.firebase.analytics.connector.internal.zzb.zza(event)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.zzb.zza(event, nameSpace)) {
            return;
        }
        analytics.setUserProperty(event, nameSpace, value);
    }

    @Override
    public void logEvent(String event, String nameSpace,
            Bundle parameters) {
        // A null bundle becomes an empty one so the checks and the SDK always receive a bundle.
        if (parameters == null) {
            parameters = new Bundle();
        }
        // Check that we should log the event, in the first place.
        if (!com.google.firebase.analytics.connector.internal.zzb.zza(event)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.zzb.zza(nameSpace, parameters)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.zzb.zza(event, nameSpace, parameters)) {
            return;
        }

        com.google.firebase.analytics.connector.internal.zzb.zzb(event, nameSpace, parameters);

        analytics.logEvent(event, nameSpace, parameters);
    }
}
