package cyvatix.explore.feature.autocomplete.domain.entity

/**
 * Lets through the place types that the places service may be asked for.
 */
class PlaceTypeFilter(
    private val allowedTypes: Set<PlaceType>,
) {

    /**
     * An empty set lets no type through.
     */
    fun filterType(type: PlaceType): Boolean = type in allowedTypes
}
