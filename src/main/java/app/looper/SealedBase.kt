package app.looper

import core.MainThreadBase

/**
 * Sealed: every subclass must be declared in this package and module.
 */
sealed class SealedBase : MainThreadBase()
