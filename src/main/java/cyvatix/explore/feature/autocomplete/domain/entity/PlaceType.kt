/*
 * The two place kinds, which the places service names city and airport.
 */
package cyvatix.explore.feature.autocomplete.domain.entity

enum class PlaceType {
    CITY,
    AIRPORT,
}
