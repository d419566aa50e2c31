/*
 * Resolves airport data for every departure and arrival code in a ticket's segments through
 * blocking lookups and returns a map keyed by that code.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.usecase

import cyvatix.common.places.service.autocomplete.toAirportData
import cyvatix.common.places.service.autocomplete.entity.AirportData
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.repository.BlockingPlacesRepository
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal

class FetchAirportsUseCase(
    private val blockingPlacesRepository: BlockingPlacesRepository,
) {
    operator fun invoke(ticket: Proposal): Map<String, AirportData> {
        // A code that repeats across flights is looked up again and overwrites the same entry.
        val map = HashMap<String, AirportData>()
        ticket.segments.forEach { segment ->
            segment.flights.forEach { flight ->
                map.addAirportData(flight.arrival)
                map.addAirportData(flight.departure)
            }
        }
        return map
    }

    // Falls back to the city when no airport or station is known for the code
    fun MutableMap<String, AirportData>.addAirportData(iata: String) {
        // When both the airport or station lookup and the city lookup return empty items, the code
        // is left out of the map instead of being stored.
        val airportData = blockingPlacesRepository.getAirportOrStationForIataSync(iata)
            .takeUnless(PlaceAutocompleteItem::isEmpty)
            ?: blockingPlacesRepository.getCityForIataInSearchableSync(iata)
                .takeUnless(PlaceAutocompleteItem::isEmpty)
            ?: return

        put(iata, airportData.toAirportData())
    }
}
