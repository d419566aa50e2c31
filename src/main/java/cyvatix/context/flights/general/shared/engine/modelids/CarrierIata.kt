/*
 * A typed string key for carriers in SearchResult.carriers and in carrier filters.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class CarrierIata(val value: String)
