/*
 * An airline in the engine model: typed IATA code, localizable name, low-cost flag and an alliance
 * name that may be null.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.shared.contextstring.ContextString

data class Carrier(
    val code: CarrierIata,
    val name: ContextString,
    val isLowcost: Boolean,
    val allianceName: String?,
)
