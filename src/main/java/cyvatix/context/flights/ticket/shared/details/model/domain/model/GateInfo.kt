package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.GateId

/**
 * An agency or airline selling the ticket; [link] opens its booking, when known.
 */
data class GateInfo(
    val id: GateId,
    val name: String,
    val isAssisted: Boolean,
    val link: String?,
    val isAirline: Boolean?,
)
