package app.analytics;

import android.os.Bundle;

/** What AnalyticsManager offers: logging an event and setting a user property. */
public interface AnalyticsClient {
    void setUserProperty(String event, String nameSpace, Object value);

    void logEvent(String event, String nameSpace, Bundle parameters);
}
