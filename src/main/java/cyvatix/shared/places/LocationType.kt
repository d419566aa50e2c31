/*
 * Marks a location as a city, an airport or UNDEFINED.
 */
package cyvatix.shared.places

enum class LocationType {
    UNDEFINED,
    CITY,
    AIRPORT,
}
