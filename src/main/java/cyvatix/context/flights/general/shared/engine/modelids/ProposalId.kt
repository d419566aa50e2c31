/*
 * A typed wrapper that keeps proposal ids apart from other strings.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class ProposalId(val value: String)
