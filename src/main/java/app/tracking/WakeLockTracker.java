/*
 * Builds WakeLockEvent records and delivers them by starting a GMS stats service with the event as
 * an extra. Tracking is gated by a static flag that isEnabled lazily sets to false and that
 * nothing here changes, so every logging call returns early as written. When tracking is enabled,
 * an empty key logs an error and only event types 7, 8, 10 and 11 are sent.
 */
package app.tracking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.util.WakeLockInfoProvider;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

public class WakeLockTracker {
    private static Boolean enabled = null;
    private static WakeLockTracker instance = new WakeLockTracker();

    public static WakeLockTracker getInstance() {
        return instance;
    }

    private static boolean isEnabled() {
        if (enabled == null) {
            enabled = false;
        }
        return enabled;
    }

    /** Same as {@link #logWithTimeout} with a value of 0 for the last argument. */
    public void log(Context context, String str, int i, String str2, String str3, String str4, int i2, List<String> list) {
        logWithTimeout(context, str, i, str2, str3, str4, i2, list, 0L);
    }

    /**
     * Sends a WakeLockEvent for event types 7, 8, 10 and 11 when tracking is enabled. {@code str} is the
     * wake lock key; an empty key is only logged as an error.
     */
    public void logWithTimeout(Context context, String str, int i, String str2, String str3, String str4, int i2, List<String> list, long acquireTime) {
        if (!isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            String valueOf = String.valueOf(str);
            // A null key logs as "missing wakeLock key. null", because String.valueOf gives
            // "null"; an empty key logs only the bare prefix.
            Log.e("WakeLockTracker", valueOf.length() != 0 ? "missing wakeLock key. ".concat(valueOf) : new String("missing wakeLock key. "));
        } else if (7 == i || 8 == i || 10 == i || 11 == i) {
            long currentTimeMillis = System.currentTimeMillis();
            // Records wall-clock time together with elapsed realtime, and adds the WakeLockHelper
            // results for the lock names and package plus the process and user ids.
            sendEvent(context, new WakeLockEvent(currentTimeMillis, i, str2, i2, WakeLockHelper.joinNames(list), str, SystemClock.elapsedRealtime(),
                WakeLockInfoProvider.getProcessId(context), str3, WakeLockHelper.sanitizePackage(context.getPackageName()), WakeLockInfoProvider.getUserId(context), acquireTime, str4, false));
        }
    }

    private static void sendEvent(Context context, WakeLockEvent wakeLockEvent) {
        try {
            // Any exception from starting the service is reported through Log.wtf instead of
            // propagating to the caller.
            context.startService(new Intent().setComponent(GmsWakeLockService.component).putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", wakeLockEvent));
        } catch (Exception e) {
            Log.wtf("WakeLockTracker", e);
        }
    }
}
