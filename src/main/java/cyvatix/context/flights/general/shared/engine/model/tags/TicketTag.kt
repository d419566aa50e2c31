package cyvatix.context.flights.general.shared.engine.model.tags

/**
 * A server tag of a ticket, kept as its raw [origin] string.
 */
data class TicketTag(val origin: String)
