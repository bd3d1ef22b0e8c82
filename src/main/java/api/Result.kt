/*
 * Pairs an optional value with an optional NetworkException, and isSuccess depends only on the
 * error being null.
 */
package api

class Result<T> private constructor(
    val value: T?,
    val error: NetworkException?
) {
    val isSuccess: Boolean get() = error == null

    companion object {
        @JvmStatic
        fun <T> success(value: T): Result<T> = Result(value, null)
        fun <T> failure(error: NetworkException): Result<T> = Result(null, error)
        @JvmStatic
        fun <T> create(value: T?, error: NetworkException?): Result<T> = Result(value, error)
    }
}
