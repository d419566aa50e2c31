/*
 * An airport with its display name, IATA code, position and city.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString

data class Airport(
    val name: ContextString,
    val iata: LocationIata,
    val coordinates: Coordinates,
    val city: City,
)
