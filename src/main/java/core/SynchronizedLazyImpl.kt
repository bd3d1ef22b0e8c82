/*
 * Computes a value once, on its first read, and caches it, using double-checked locking on the
 * given lock or on itself.
 */
package core

import java.io.Serializable

private object ServiceLocator

private class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = ServiceLocator
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== ServiceLocator) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== ServiceLocator) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer frees whatever it captured; once the value is set,
                    // later reads never reach this branch.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized() = _value !== ServiceLocator

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
