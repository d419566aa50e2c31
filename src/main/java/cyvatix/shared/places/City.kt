/*
 * A city with its IATA code, name, country, time zone and airport codes.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString
import java.util.TimeZone

data class City(
    val iata: LocationIata,
    val name: ContextString,
    val country: Country,
    val timezone: TimeZone,
    val airports: List<LocationIata>,
)
