package cyvatix.common.places.service.api

import io.reactivex.Single

/**
 * Each call returns a Single that emits the whole list once, or fails.
 */
interface PlacesService {

    /**
     * Places matching [term] by code or name, of the given [types] (e.g. "city", "airport"),
     * best match first: an exact code first, then names that start with the term.
     */
    fun autocomplete(term: String, locale: String, types: Array<String>): Single<List<PlaceDto>>

    /**
     * Airports nearest to the user, nearest first.
     */
    fun getNearestPlaces(locale: String): Single<List<PlaceDto>>
}
