/*
 * Supplies nearest places for the airport selector, first the cached list and then a fresh server
 * result only when it differs from that list.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector.data

import cyvatix.common.locale.LocaleUtil
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.autocomplete.toPlaceAutocompleteItem
import io.reactivex.Observable

class LocationSearchRepository(private val placesService: PlacesService) {

    /**
     * This holds the last list received from the server and starts empty, so the first subscriber
     * first gets an empty list.
     */
    private var locationCache: List<PlaceAutocompleteItem> = emptyList()

    /**
     * filter turns the Single into a Maybe, so a result equal to the cache completes without
     * emitting and only the startWith value is seen; startWith captures the cache when this method
     * is called.
     */
    fun observeNearestPlaces(): Observable<List<PlaceAutocompleteItem>> {
        return placesService.getNearestPlaces(LocaleUtil.getServerSupportedLocale())
            .map { response -> response.map { it.toPlaceAutocompleteItem() } }
            .filter { it != locationCache }
            .doOnSuccess { locationCache = it }
            .toObservable()
            .startWith(locationCache)
    }
}
