/*
 * A result still in progress, which may carry a value.
 */
package cyvatix.shared.asyncresult

data class Loading<out T>(private val value: T?) : AsyncResult<T>(value)
