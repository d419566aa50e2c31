/*
 * Wraps a raw signature string in a FlightSign as is, with no check.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.modelids.FlightSign

internal object FlightSignMapper {
    fun map(value: String): FlightSign = FlightSign(value)
}
