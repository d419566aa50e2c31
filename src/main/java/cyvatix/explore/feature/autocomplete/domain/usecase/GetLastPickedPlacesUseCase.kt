/*
 * Builds the recently picked places for a direction from the stored history. It refreshes the
 * history first if it isn't actualized, resolves each stored query into a place through
 * placesRepository, and converts up to five results into autocomplete items tagged HISTORY. The
 * allowed legacy types are read once, at construction. The same types drive both the lookup and
 * the type filter.
 */
package cyvatix.explore.feature.autocomplete.domain.usecase

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.feature.autocomplete.data.mapper.AutocompletePlaceConverter
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlaceSource
import cyvatix.explore.feature.autocomplete.domain.repository.PlacesHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingleOrNull

class GetLastPickedPlacesUseCase(
    private val placesRepository: PlacesRepository,
    private val placesHistoryRepository: PlacesHistoryRepository,
    private val placeConverter: AutocompletePlaceConverter,
    getHistoryLegacyPlaceTypes: GetHistoryLegacyPlaceTypesUseCase,
) {
    /**
     * Read once when the use case is constructed, so later changes to the history types are not
     * picked up.
     */
    private val legacyHistoryPlaceTypes: Array<String> = getHistoryLegacyPlaceTypes()

    suspend operator fun invoke(direction: AutocompleteDirectionType): List<AutocompletePlace> {
        return withContext(Dispatchers.IO) {
            if (placesHistoryRepository.isActualized().not()) {
                placesHistoryRepository.actualize()
            }

            // The list operations run eagerly, so every history entry is looked up before take(5).
            // The limit applies only after unresolved entries and disallowed types are removed.
            placesHistoryRepository.getAll(direction)
                .mapNotNull { toPlace(it, true) }
                .filter { it.type in legacyHistoryPlaceTypes }
                .take(5)
                .map { placeConverter.convert(it, AutocompletePlaceSource.HISTORY) }
        }
    }

    suspend fun toPlace(
        query: String,
        inSearchableOnly: Boolean,
    ): PlaceAutocompleteItem? {
        // When "city" is allowed, a city-only match is tried first. Example: with types ["city",
        // "airport"], a query that resolves as a city returns without a second lookup.
        val place =
            if (legacyHistoryPlaceTypes.contains("city")) {
                // a city match is preferred over the other history place types
                val cityParams = PlaceParams(query, inSearchableOnly, arrayOf("city"))
                placesRepository.getPlace(cityParams).awaitSingleOrNull()
            } else {
                null
            }

        // Falls back to all allowed types when no city match was found or "city" isn't allowed.
        // copyOf hands over a separate array, so changes to it don't reach the shared field.
        return place ?: run {
            val params = PlaceParams(
                query = query,
                inSearchableOnly = inSearchableOnly,
                placeTypes = legacyHistoryPlaceTypes.copyOf(),
            )
            placesRepository.getPlace(params).awaitSingleOrNull()
        }
    }

    companion object
}
