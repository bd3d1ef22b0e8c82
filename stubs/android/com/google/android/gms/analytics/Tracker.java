// Stand-in for com.google.android.gms.analytics.Tracker of play-services-analytics, whose
// implementation is not served: it keeps the tracker's own fields (tracking id, app id and version,
// screen name) and adds them to every hit it sends through its GoogleAnalytics.
package com.google.android.gms.analytics;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();
    private boolean autoActivityTracking;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    public synchronized void setAppVersion(String version) {
        fields.put("&av", version);
    }

    public synchronized void setAppId(String appId) {
        fields.put("&aid", appId);
    }

    public synchronized void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public synchronized void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(fields);
        }
        hit.putAll(params);
        analytics.dispatch(hit);
    }

    void activityStarted(Activity activity) {
        synchronized (this) {
            if (!autoActivityTracking) {
                return;
            }
        }
        Map<String, String> hit = new HitBuilders.ScreenViewBuilder().build();
        hit.put("&cd", activity.getClass().getCanonicalName());
        send(hit);
    }
}
