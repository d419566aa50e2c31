/*
 * A failed result with its error and an optional value.
 */
package cyvatix.shared.asyncresult

data class Fail<out T>(val error: Throwable, private val value: T?) : AsyncResult<T>(value)
