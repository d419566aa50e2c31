package cyvatix.shared.asyncresult

data class Loading<out T>(private val value: T? = null) : AsyncResult<T>(value)
