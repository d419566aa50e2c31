/*
 * Wraps a list of gate ids; SearchResultParams defaults it to an empty list.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class BrandTicketAgentIds(val gateIds: List<GateId>)
