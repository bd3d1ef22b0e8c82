/*
 * Tracks one service binding that several client ServiceConnections share. It binds through the
 * owner's ConnectionTracker, keeps the binder and component name it receives, and passes connect
 * and disconnect callbacks on to each registered client. state becomes binding (3) in bind,
 * connected (1) in onServiceConnected, and disconnected (2) after a failed bind, an unbind or a
 * disconnect. A successful bind posts a delayed message 1 carrying the callbacks to the owner's
 * handler, and a connect, disconnect or unbind removes it. Both platform callbacks run under the
 * owner's lock.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import app.tracking.ConnectionTracker;

import java.util.HashMap;
import java.util.Map;

final class ServiceConnectionState implements ServiceConnection
{
    private final ServiceManager owner;

    // 1 = connected, 2 = disconnected, 3 = binding
    private int state = 2;
    private IBinder binder;
    private ComponentName componentName;
    /**
     * Keys are the client connections; the values are the ones that actually receive forwarded
     * callbacks.
     */
    private final Map<ServiceConnection, ServiceConnection> connections;
    private boolean bound;


    private final ServiceSupervisor.ServiceCallbacks callbacks;

    public ServiceConnectionState(ServiceManager owner, ServiceSupervisor.ServiceCallbacks callbacks)
    {
        this.owner = owner;
        this.callbacks = callbacks;
        this.connections = new HashMap();
    }

    public final IBinder getBinder()
    {
        return this.binder;
    }

    public final ComponentName getComponentName()
    {
        return this.componentName;
    }

    public final int getState()
    {
        return this.state;
    }

    public final boolean isBound()
    {
        return this.bound;
    }

    public final void addConnection(ServiceConnection connection, ServiceConnection target, String name)
    {
        ConnectionTracker tracker = this.owner.connectionTracker;
        Context context = this.owner.context;
        this.callbacks.getIntent(this.owner.context);
        // Adding the same connection again replaces its target rather than adding a second entry.
        this.connections.put(connection, target);
    }

    public final void removeConnection(ServiceConnection connection, String name)
    {
        ConnectionTracker tracker = this.owner.connectionTracker;
        Context context = this.owner.context;
        this.connections.remove(connection);
    }

    public final boolean hasConnection(ServiceConnection serviceConnection)
    {
        return this.connections.containsKey(serviceConnection);
    }

    public final void bind(String packageName)
    {
        // The binding state is set before the bind call, so it already holds while the platform
        // may be delivering onServiceConnected.
        this.state = 3;
        this.bound = this.owner.connectionTracker.bindServiceUnchecked(this.owner.context, packageName, this.callbacks.getIntent(this.owner.context), this, this.callbacks.getFlags());
        if (this.bound) {
            // Using what 1 with callbacks as obj lets removeMessages(1, callbacks) cancel only
            // this entry's message; it fires after retryDelay unless a connection arrives first.
            Message message = this.owner.handler.obtainMessage(1, this.callbacks);
            this.owner.handler.sendMessageDelayed(message, this.owner.retryDelay);
            return;
        }
        // On bind failure the state returns to disconnected and an unbind is still attempted; the
        // platform throws IllegalArgumentException for a connection that was never registered, and
        // that is ignored here.
        this.state = 2;
        try {
            this.owner.connectionTracker.unbindService(this.owner.context, this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final void unbind(String packageName)
    {
        // The pending delayed message is cancelled first so it cannot fire after the service is
        // released.
        this.owner.handler.removeMessages(1, this.callbacks);
        this.owner.connectionTracker.unbindService(this.owner.context, this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasNoConnections()
    {
        return this.connections.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service)
    {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.callbacks);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceConnected(name, service);
            }
            // state turns connected only after every client has been told, all within the lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name)
    {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.callbacks);
            this.binder = null;
            // The binder is dropped but the component name is kept, recording which service was
            // lost.
            this.componentName = name;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
