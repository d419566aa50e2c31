/*
 * Decides whether any segment of a search crosses a border by resolving its origin and destination
 * to country codes through the places repository and comparing the two.
 */
package cyvatix.context.flights.results.feature.filters.domain

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.shared.places.LocationType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class IsSearchInternationalUseCase(
    private val getSearchParams: GetSearchParamsUseCase,
    private val placesRepository: PlacesRepository
) {

    operator fun invoke(searchSign: SearchSign): Single<Boolean> {
        val searchParams = getSearchParams(searchSign)
        val segmentDirections = Observable.fromIterable(searchParams.segments)
        return segmentDirections.flatMapSingle {
            Singles.zip(getCountryCode(it.origin.value, it.originType), getCountryCode(it.destination.value, it.destinationType))
        }
            .any { pair -> pair.first != pair.second }
    }

    private fun getCountryCode(iata: String, type: LocationType): Single<String> {
        return when (type) {
            LocationType.CITY -> placesRepository.getCityForIata(iata)
            LocationType.AIRPORT -> placesRepository.getAirportOrStationForIata(iata)
            LocationType.UNDEFINED -> getPlaceItemForUndefined(iata)
        }.map { it.countryCode.orEmpty() }
    }

    private fun getPlaceItemForUndefined(iata: String): Single<PlaceAutocompleteItem> {
        return placesRepository.getCityForIata(iata)
            .flatMap {
                // For an undefined type the city lookup comes first, and the airport or station
                // lookup runs only when the city has no country code.
                if (it.countryCode.isNullOrEmpty()) {
                    placesRepository.getAirportOrStationForIata(iata)
                } else {
                    Single.just(it)
                }
            }
    }
}
