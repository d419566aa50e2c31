/*
 * A logging sink taking a source class, a level, an optional error and a message.
 */
package cyvatix.search.shared.logger

import kotlin.reflect.KClass

interface Logger {

    fun log(source: KClass<*>, level: Level, exception: Throwable?, message: String)

    enum class Level {
        CRITICAL,
    }
}
