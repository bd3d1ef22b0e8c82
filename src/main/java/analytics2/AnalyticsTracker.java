/*
 * Keeps opt-out, initialized and closed flags, and creates trackers tied to the shared analytics
 * context. getInstance returns the tracker owned by that context. initialize copies the opt-out
 * setting from the config only when the config holds one. newTracker builds and initializes a
 * TrackerInstance for a tracking id.
 */
package analytics2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import analyticscore.AnalyticsConfig;
import analyticscore.AnalyticsContext;

/**
 * Creates trackers and holds the global tracking state.
 */
public final class AnalyticsTracker extends ConfiguredTracker {
  private static List<Runnable> pendingRunnables = new ArrayList<>();
  private volatile boolean closed;
  private boolean optOut;
  private boolean initialized;

  public static AnalyticsTracker getInstance(Context context) {
    return AnalyticsContext.getInstance(context).getAnalyticsTracker();
  }

  public static void runPendingRunnables() {
    synchronized (AnalyticsTracker.class) {
      // Queued tasks run once, then the list is set to null so later calls do nothing. The class
      // lock stops two threads from running the queue at the same time.
      if (pendingRunnables != null) {
        for (Runnable runnable : pendingRunnables) {
          runnable.run();
        }
        pendingRunnables = null;
      }
    }
  }

  public AnalyticsTracker(AnalyticsContext analytics) {
    super(analytics);
    new HashSet<>();
  }

  public final boolean isClosed() {
    return closed;
  }

  public final boolean isOptOut() {
    return optOut;
  }

  public final boolean isInitialized() {
    return initialized;
  }

  public final TrackerInstance newTracker(String trackingId) {
    synchronized (this) {
      TrackerInstance tracker = new TrackerInstance(getAnalytics(), trackingId, null);
      tracker.initialize();
      return tracker;
    }
  }

  public final void setOptOut(boolean optedOut) {
    this.optOut = optedOut;
  }

  public final void initialize() {
    AnalyticsConfig config = getAnalytics().getConfig();
    config.checkInitialized();
    if (config.hasOptOut()) {
      // Without a config value, the current opt-out flag is kept unchanged.
      setOptOut(config.isOptOut());
    }
    config.checkInitialized();

    this.initialized = true;
  }
}
