package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [block] on a [PausingDispatcher] whose queue is driven by a [LifecycleController]
 * watching this [Lifecycle] against [minState]; the controller is finished afterwards.
 */
suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
) = withContext(Dispatchers.Main.immediate) {
    // The controller needs the caller's Job; calling without a parent job throws.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller =
        LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
    try {
        // block runs on the pausing dispatcher, whose queue the controller drives as the lifecycle
        // state changes.
        withContext(dispatcher, block)
    } finally {
        // In finally, so the controller is released even when block throws or is cancelled.
        controller.finish()
    }
}

suspend fun <T> Lifecycle.a(block: suspend CoroutineScope.() -> T): T =
    whenStateAtLeast(Lifecycle.State.RESUMED, block)
