/*
 * Builds every lookup on search, which sends the term, the server-supported locale and the wanted
 * types to the service. It then maps each returned place to a PlaceAutocompleteItem. getPlace and
 * the IATA lookups then pick one item from that list.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.locale.LocaleUtil
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.autocomplete.toPlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import io.reactivex.Maybe
import io.reactivex.Single

class PlacesRepository(
    private val placesService: PlacesService,
) {

    /**
     * The best match of the query among places of the given types, or nothing.
     */
    fun getPlace(params: PlaceParams): Maybe<PlaceAutocompleteItem> =
        search(params.query, params.placeTypes, params.inSearchableOnly)
            .flatMapMaybe { places -> Maybe.fromCallable { places.firstOrNull() } }

    /**
     * Goes through getForIata, so a code must equal an item's code ignoring case: for "MOW", an
     * item coded "mow" matches, one coded "MOWA" does not.
     */
    fun getCityForIata(iata: String): Single<PlaceAutocompleteItem> = getForIata(iata, CITY)

    fun getAirportOrStationForIata(iata: String): Single<PlaceAutocompleteItem> = getForIata(iata, AIRPORT_OR_STATION)

    /**
     * A null cityName gives an empty string, not null.
     */
    fun getCityNameForIata(iata: String): Single<String> = getCityForIata(iata).map { it.cityName.orEmpty() }

    /**
     * The place of exactly this code, or [PlaceAutocompleteItem.EMPTY].
     */
    fun getForIata(
        iata: String,
        types: Array<String>,
        inSearchableOnly: Boolean = false,
    ): Single<PlaceAutocompleteItem> =
        search(iata, types, inSearchableOnly)
            .map { places -> places.firstOrNull { it.code.equals(iata, ignoreCase = true) } ?: PlaceAutocompleteItem.EMPTY }

    /**
     * With inSearchableOnly false every place passes; with true only searchable ones. The
     * service's order is kept, and both first-match lookups depend on it.
     */
    fun search(term: String, types: Array<String>, inSearchableOnly: Boolean) =
        placesService.autocomplete(term, LocaleUtil.getServerSupportedLocale(), types)
            .map { places -> places.filter { !inSearchableOnly || it.searchable }.map { it.toPlaceAutocompleteItem() } }

    companion object {
        val CITY = arrayOf("city")
        val AIRPORT_OR_STATION = arrayOf("airport", "station")
    }
}
