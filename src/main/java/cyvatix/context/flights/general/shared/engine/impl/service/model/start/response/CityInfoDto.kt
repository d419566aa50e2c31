/*
 * A city with its code, localizable name, country and timezone strings, and the airports it lists
 * as strings.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto

data class CityInfoDto(
    val code: String,
    val name: Map<String, LocalizableContextStringDto>,
    val country: String,
    val timezone: String,
    val airports: List<String>,
)
