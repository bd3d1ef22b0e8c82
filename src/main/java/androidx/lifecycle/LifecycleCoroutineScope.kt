package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to a [Lifecycle].
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
    /**
     * Lifecycle that launchWhenResumed waits on.
     */
    abstract fun i(): Lifecycle

    /**
     * Launches and runs the given block when the [Lifecycle] returned by [i] is at least in
     * [Lifecycle.State.RESUMED] state.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        // Starts at once in this scope, but block runs only while the lifecycle is RESUMED.
        return launch {
            i().a(block)
        }
    }
}
