// Stand-in for com.google.android.gms.analytics.GoogleAnalytics of play-services-analytics, whose
// implementation (play-services-analytics-impl) is not served: it makes the app's trackers, reports
// started activities to them and writes each finished hit to the log, as no collection server is
// reachable here.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final List<Tracker> trackers = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance.new ActivityReporter());
            }
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(this, trackingId);
        synchronized (trackers) {
            trackers.add(tracker);
        }
        return tracker;
    }

    void dispatch(Map<String, String> hit) {
        // Hits are only written to the log at verbose level; none is queued or sent, and the
        // library's dry-run, opt-out and dispatch-period settings have no counterpart here.
        Log.v("GAv4", "Hit: " + hit);
    }

    private class ActivityReporter implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityStarted(Activity activity) {
            List<Tracker> all;
            synchronized (trackers) {
                all = new ArrayList<>(trackers);
            }
            for (Tracker tracker : all) {
                tracker.activityStarted(activity);
            }
        }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
