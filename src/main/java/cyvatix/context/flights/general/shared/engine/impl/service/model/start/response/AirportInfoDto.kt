/*
 * An airport of a places list, with its code, a name localizable per string key, its city as a
 * string, and Double latitude and longitude.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto

data class AirportInfoDto(
    val code: String,
    val name: Map<String, LocalizableContextStringDto>,
    val city: String,
    val latitude: Double,
    val longitude: Double,
)
