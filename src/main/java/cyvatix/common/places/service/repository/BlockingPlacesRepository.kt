package cyvatix.common.places.service.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

/**
 * Lookups of [PlacesRepository] that block the calling thread; each gives
 * [PlaceAutocompleteItem.EMPTY] when nothing is found.
 */
class BlockingPlacesRepository(
    private val placesRepository: PlacesRepository,
) {

    /**
     * Each of these waits on the calling thread until the lookup answers; a failed lookup is
     * thrown here.
     */
    fun getCityForIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getCityForIata(iata).blockingGet()

    fun getAirportOrStationForIataSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getAirportOrStationForIata(iata).blockingGet()

    /**
     * Like getCityForIataSync, but a city not marked searchable gives EMPTY.
     */
    fun getCityForIataInSearchableSync(iata: String): PlaceAutocompleteItem =
        placesRepository.getForIata(iata, PlacesRepository.CITY, inSearchableOnly = true).blockingGet()
}
