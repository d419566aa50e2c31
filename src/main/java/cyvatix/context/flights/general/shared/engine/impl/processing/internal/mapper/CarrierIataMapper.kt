/*
 * Wraps a server carrier code string as a CarrierIata, unchanged.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

internal object CarrierIataMapper {
    fun map(value: String): CarrierIata = CarrierIata(value)
}
