package cyvatix.shared.asyncresult

/**
 * The state of an asynchronous value; [invoke] gives the value, if any.
 */
sealed class AsyncResult<out T>(private val value: T?) {
    /**
     * Open so Success can narrow the result from T? to T.
     */
    open operator fun invoke(): T? = value
}
