/*
 * A single untyped field tells the outcomes apart: a stored Failure marks an error, and any other
 * value, null included, counts as success.
 */
package core

import java.io.Serializable

/**
 * Holds either a successful value or a [Failure] wrapping the thrown exception.
 **/
@JvmInline
value class Result<out T> internal constructor(internal val value: Any?) : Serializable {

    class Failure internal constructor(@JvmField val exception: Throwable) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal, which matches the hashCode
         * below.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }

    fun isFailure(): Boolean = value is Failure

    fun isSuccess(): Boolean = value !is Failure

    companion object
}
