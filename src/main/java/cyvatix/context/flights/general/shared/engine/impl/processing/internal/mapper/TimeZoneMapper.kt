/*
 * Resolves a zone id with TimeZone.getTimeZone, which yields GMT for unknown ids.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import java.util.TimeZone

internal object TimeZoneMapper {
    fun map(timezone: String): TimeZone = TimeZone.getTimeZone(timezone)
}
