package cyvatix.explore.feature.autocomplete.domain.usecase

import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType

/**
 * The place types, as the places service names them, that the picked places history may hold.
 */
class GetHistoryLegacyPlaceTypesUseCase(
    private val getFilteredLegacyPlaceTypes: GetFilteredLegacyPlaceTypesUseCase,
) {

    /**
     * This starts from every place type, so only the filter narrows the result.
     */
    operator fun invoke(): Array<String> = getFilteredLegacyPlaceTypes(PlaceType.entries)
}
