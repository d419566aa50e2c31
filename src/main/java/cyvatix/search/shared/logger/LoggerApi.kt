package cyvatix.search.shared.logger

import android.util.Log
import kotlin.reflect.KClass

/**
 * The search's logger: every record goes to the Android log under its source's name.
 */
object LoggerApi {

    val logger: Logger = object : Logger {
        override fun log(source: KClass<*>, level: Logger.Level, exception: Throwable?, message: String) {
            // The level is ignored and all goes out at ERROR; a null exception leaves a trailing
            // space.
            Log.println(Log.ERROR, source.simpleName, "$message ${exception ?: ""}")
        }
    }

    fun get(): LoggerApi = this
}
