/*
 * A typed ticket key, compared with RequiredTicket signs and collected in
 * SearchResultParams.ticketSigns.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class TicketSign(val value: String)
