package cyvatix.explore.feature.autocomplete.data.mapper

import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType

/**
 * A place type as the places service names it.
 */
object LegacyPlaceTypeMapper {

    /**
     * Each type maps to a one-item list holding the service's name for it.
     */
    fun LegacyPlaceType(type: PlaceType): List<String> = when (type) {
        PlaceType.CITY -> listOf("city")
        PlaceType.AIRPORT -> listOf("airport")
    }
}
