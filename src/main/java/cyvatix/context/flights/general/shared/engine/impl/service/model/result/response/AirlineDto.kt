/*
 * An airline of a result chunk with its iata code and a name localizable per string key;
 * allianceName defaults to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto

data class AirlineDto(
    val iata: String,
    val name: Map<String, LocalizableContextStringDto>,
    val isLowcost: Boolean,
    val allianceName: String? = null,
)
