package cyvatix.search.shared.logger

import android.util.Log
import kotlin.reflect.KClass

/**
 * The search's logger: every record goes to the Android log under its source's name.
 */
object LoggerApi {

    val logger: Logger = object : Logger {
        override fun log(source: KClass<*>, level: Logger.Level, exception: Throwable?, message: String) {
            val priority = if (level == Logger.Level.CRITICAL) Log.ERROR else Log.DEBUG
            Log.println(priority, source.simpleName, "$message ${exception ?: ""}")
        }
    }

    fun get(): LoggerApi = this
}
