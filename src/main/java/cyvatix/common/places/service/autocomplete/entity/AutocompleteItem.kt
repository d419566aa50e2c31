package cyvatix.common.places.service.autocomplete.entity

/**
 * A row of a place autocomplete list.
 */
interface AutocompleteItem {

    /**
     * Wraps a place autocomplete item as a row of its own type.
     */
    data class FavouritePlaceItem(
        val airport: PlaceAutocompleteItem,
    ) : AutocompleteItem
}
