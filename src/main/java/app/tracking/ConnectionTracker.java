/*
 * Process-wide singleton, created lazily with double-checked locking, that binds and unbinds
 * services for callers. bindService passes the caller's class name to bindServiceUnchecked. That
 * method refuses to bind, logs a warning and returns false when the intent names a component whose
 * package PackageUtils reports as stopped; otherwise it defers to Context.bindService.
 * unbindService passes straight through to the context.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import app.util.PackageUtils;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {

    private static volatile ConnectionTracker instance;
    private static final Object lock = new Object();
    private final List<String> exemptServices = Collections.emptyList();
    private final List<String> exemptProcesses = Collections.emptyList();
    private final List<String> exemptPackages = Collections.emptyList();
    private final List<String> exemptActions = Collections.emptyList();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    private ConnectionTracker() {
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindServiceUnchecked(context, context.getClass().getName(), intent, serviceConnection, flags);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    public final boolean bindServiceUnchecked(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component skip the stopped-package check and go straight to
        // bindService.
        if (component == null ? false : PackageUtils.isPackageStopped(context, component.getPackageName())) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        // Returns the platform's result, which is false when binding could not be started.
        return context.bindService(intent, serviceConnection, flags);
    }
}
