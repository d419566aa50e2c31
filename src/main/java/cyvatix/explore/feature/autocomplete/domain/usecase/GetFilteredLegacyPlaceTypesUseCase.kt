/*
 * Keeps the place types that placeTypeFilter accepts, expands each one through
 * LegacyPlaceTypeMapper into legacy type strings, and flattens them into one array in input order,
 * without removing duplicates.
 */
package cyvatix.explore.feature.autocomplete.domain.usecase

import cyvatix.explore.feature.autocomplete.data.mapper.LegacyPlaceTypeMapper
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceTypeFilter

class GetFilteredLegacyPlaceTypesUseCase(
    private val placeTypeFilter: PlaceTypeFilter,
) {

    operator fun invoke(
        rawPlaceTypes: List<PlaceType>,
    ): Array<String> {
        return rawPlaceTypes
            .filter(placeTypeFilter::filterType)
            .map(LegacyPlaceTypeMapper::LegacyPlaceType)
            .flatten()
            .toTypedArray()
    }
}
