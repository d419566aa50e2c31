/*
 * Collects every airport a ticket touches, meaning the departures, arrivals and technical stops of
 * all flights, looks each up in a prefetched map and converts it to an Airport through the mapper.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.places

import cyvatix.common.places.service.autocomplete.entity.AirportData
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal
import cyvatix.shared.places.Airport

class AirportsExtractor(
    private val airportMapper: AirportMapper,
) {
    operator fun invoke(ticket: Proposal, airports: Map<String, AirportData?>): List<Airport> {
        // Codes that are absent or null in the input map are dropped, and the first entry for a
        // code wins, so a connecting airport appears only once.
        return buildMap<String, AirportData> {
            ticket.allFlights.forEach { flight ->
                putIfAbsentAndNotNull(flight.departure, airports[flight.departure])
                putIfAbsentAndNotNull(flight.arrival, airports[flight.arrival])
                flight.technicalStops?.forEach { stop ->
                    putIfAbsentAndNotNull(stop.airportCode, airports[stop.airportCode])
                }
            }
        }
            .map { (iata, airport) -> airportMapper.map(iata, airport) }
    }

    fun <K, V> MutableMap<K, V>.putIfAbsentAndNotNull(key: K, value: V?) {
        if (value != null) putIfAbsent(key, value)
    }
}
