package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.t2_2;

/**
 * Forwards each call straight to the delegate with no checks, so null or invalid arguments reach
 * it unchanged.
 */
public class MeasurementBridge {
    private final t2_2 delegate;

    public MeasurementBridge(t2_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Logs an event
     *
     * @param origin Origin of the event.
     * @param name   Name of the event.
     * @param params Bundle of params.
     */
    public void logEvent(String origin, String name, Bundle params) {
        delegate.v(origin, name, params);
    }

    /**
     * Sets a user property value
     *
     * @param origin   Origin of the user property.
     * @param property Name of the user property to set.
     * @param value    Value of the user property to set.
     */
    public void setUserProperty(String origin, String property, Object value) {
        // The trailing true is passed on every call, so callers cannot choose it.
        delegate.w(origin, property, value, true);
    }

    public final void setMeasurementEnabled(boolean enabled) {
        delegate.e(enabled);
    }
}
