/*
 * Builds TechnicalStop models for a flight by pairing each technical stop's airport code with a
 * city name from a synchronous lookup in the blocking places repository.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.itinerary.data.repository

import cyvatix.common.places.service.repository.BlockingPlacesRepository
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TechnicalStop
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight

class TechnicalStopsRepository(
    private val blockingPlacesRepository: BlockingPlacesRepository,
) {
    fun getStops(flight: Flight): List<TechnicalStop> {
        // A null stop list gives an empty result, and each stop costs one blocking lookup on the
        // calling thread.
        return flight.technicalStops.orEmpty().map { stop ->
            TechnicalStop(
                airportIata = stop.airportCode,
                cityName = blockingPlacesRepository.getCityForIataSync(stop.airportCode).cityName
            )
        }
    }
}
