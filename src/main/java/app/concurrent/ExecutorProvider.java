/*
 * Supplies a scheduled executor built by ThreadPoolFactories with a size argument of one and
 * default thread priority.
 */
package app.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import app.threads.ThreadPoolFactories;
import app.threads.ThreadPriority;

final class ExecutorProvider implements BackgroundExecutor.Factory {
    @Override
    public final ScheduledExecutorService create() {
        return ThreadPoolFactories.getInstance().newScheduledPool(1, ThreadPriority.DEFAULT);
    }
}
