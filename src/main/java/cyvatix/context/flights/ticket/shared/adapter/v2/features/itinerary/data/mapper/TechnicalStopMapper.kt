/*
 * Reduces an engine technical stop to its airport's IATA code and its city's default name, which
 * stays null when the city has none.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TechnicalStop
import cyvatix.context.flights.general.shared.engine.model.TechnicalStop as EngineTechnicalStop

class TechnicalStopMapper {
    operator fun invoke(stop: EngineTechnicalStop): TechnicalStop =
        TechnicalStop(airportIata = stop.airport.iata.value, cityName = stop.airport.city.name.default)
}
