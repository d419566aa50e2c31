/*
 * A geographic position as latitude and longitude in double precision.
 */
package cyvatix.shared.places

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
