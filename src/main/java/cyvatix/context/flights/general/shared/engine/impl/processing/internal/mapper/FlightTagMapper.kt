/*
 * Turns a tag string into a FlightTag; blank or whitespace-only strings give null.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.model.FlightTag

internal object FlightTagMapper {
    fun map(tag: String): FlightTag? = tag.takeIf { it.isNotBlank() }?.let(::FlightTag)
}
