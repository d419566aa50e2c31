package cyvatix.common.places.service.autocomplete.entity

/**
 * A place found by the places service; a lookup that finds nothing gives [EMPTY].
 */
data class PlaceAutocompleteItem(
    val type: String = "",
    val code: String? = null,
    val name: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val timeZone: String? = null,
    val searchable: Boolean = false,
) : AutocompleteItem {

    /**
     * A place counts as empty when its code is null or of length zero.
     */
    val isEmpty: Boolean get() = code.isNullOrEmpty()

    companion object {
        // A shared instance with every field unset, so its isEmpty is true.
        val EMPTY = PlaceAutocompleteItem()
    }
}
