/*
 * A country with a code and a name localizable per string key.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto

data class CountryInfoDto(
    val code: String,
    val name: Map<String, LocalizableContextStringDto>,
)
