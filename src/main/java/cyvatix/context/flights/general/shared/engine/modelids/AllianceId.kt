/*
 * A typed integer alliance id, used as the key of SearchResult.alliances.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class AllianceId(val value: Int)
