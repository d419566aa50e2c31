/*
 * Holds the query and filters for one place lookup.
 */
package cyvatix.common.places.service.params

class PlaceParams(
    val query: String,
    val inSearchableOnly: Boolean,
    val placeTypes: Array<String>,
)
