/*
 * Sealed main-thread coroutine dispatcher root, whose subclasses stay inside this package and
 * module.
 */
package app.looper

import kotlinx.coroutines.MainCoroutineDispatcher

sealed class SealedBase : MainCoroutineDispatcher()
