package cyvatix.search.shared.logger

import kotlin.reflect.KClass

interface Logger {

    fun log(source: KClass<*>, level: Level, exception: Throwable? = null, message: String = "")

    enum class Level {
        DEBUG,
        WARNING,
        CRITICAL,
    }
}
