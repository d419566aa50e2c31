/*
 * A finished result whose invoke returns T rather than T?.
 */
package cyvatix.shared.asyncresult

data class Success<out T>(private val value: T) : AsyncResult<T>(value) {
    override operator fun invoke(): T = value
}
