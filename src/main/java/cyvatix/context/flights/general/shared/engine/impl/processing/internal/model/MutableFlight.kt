/*
 * Holds one flight as a data class implementing Flight, with every property read-only. Equality
 * covers all ten properties. The search result's flight lists, however, deduplicate by signature
 * alone, so two flights sharing a signature count as one there even if their other details differ.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.model

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Equipment
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.FlightTag
import cyvatix.context.flights.general.shared.engine.model.TechnicalStop
import cyvatix.context.flights.general.shared.engine.modelids.FlightNumber
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.shared.places.Airport
import java.time.ZonedDateTime

internal data class MutableFlight(
    override val signature: FlightSign,
    override val origin: Airport,
    override val destination: Airport,
    override val departureDateTime: ZonedDateTime,
    override val arrivalDateTime: ZonedDateTime,
    override val carrier: Carrier,
    override val flightNumber: FlightNumber,
    override val equipment: Equipment,
    override val technicalStops: List<TechnicalStop>,
    override val tags: List<FlightTag>,
) : Flight
