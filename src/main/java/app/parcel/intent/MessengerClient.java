/*
 * Keeps one process-wide client that turns outgoing bundles into numbered requests and hands them
 * to a RequestQueue. The queue is built with this client, which exposes the application context
 * and a single-thread scheduler. Callers get the request's Task back at once. Ids come from a
 * synchronized counter, and enqueue is synchronized, so each queue swap and offer finishes before
 * another sender can enqueue.
 */
package app.parcel.intent;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.tasks.Task;

import executors.ExecutorConfig;
import executors.Schedulers;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

/**
 * MessengerClient queues requests for a messenger IPC connection
 */
public final class MessengerClient {
    private static MessengerClient instance;
    /**
     * Starts at 1 and increases by one for each request, so every request in the process gets a
     * distinct id.
     */
    private int nextId;
    private RequestQueue requestQueue;
    final Context appContext;
    final ScheduledExecutorService scheduler;

    private MessengerClient(Context context, ScheduledExecutorService executorService) {
        this.requestQueue = new RequestQueue(this);
        this.nextId = 1;
        this.scheduler = executorService;
        // Keeping the application context means the singleton does not hold on to the Context
        // passed by its first caller.
        this.appContext = context.getApplicationContext();
    }

    private final synchronized int allocateId() {
        int i;
        i = this.nextId;
        this.nextId = i + 1;
        return i;
    }

    private final synchronized <T> Task<T> enqueue(Request<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String text = String.valueOf(request);
            // The extra 9 characters of capacity fit the Queueing prefix.
            StringBuilder sb = new StringBuilder(text.length() + 9);
            sb.append("Queueing ");
            sb.append(text);
            Log.d("MessengerIpcClient", sb.toString());
        }
        // a queue that no longer accepts requests is replaced by a fresh one
        if (!this.requestQueue.offer(request)) {
            this.requestQueue = new RequestQueue(this);
            this.requestQueue.offer(request);
        }
        return request.taskSource.getTask();
    }

    /**
     * Only the first call's context is used; later calls return the existing client and ignore
     * their argument.
     */
    public static synchronized MessengerClient getInstance(Context context) {
        MessengerClient messengerClient;
        synchronized (MessengerClient.class) {
            if (instance == null)
            {
                instance = new MessengerClient(
                        context,
                        Schedulers.get().newScheduledThreadPool(
                                1,
                                new NamedThreadFactory("MessengerIpcClient"),
                                ExecutorConfig.STANDARD)
                );
            }
            messengerClient = instance;
        }
        return messengerClient;
    }

    public final Task<Void> sendOneWay(int i, Bundle bundle) {
        // One-way requests pass the constant 2 and two-way requests below pass 1; each request
        // draws a fresh id before it is queued.
        return enqueue(new OneWayRequest(allocateId(), 2, bundle));
    }

    public final Task<Bundle> sendRequest(int i, Bundle bundle) {
        return enqueue(new TwoWayRequest(allocateId(), 1, bundle));
    }
}
