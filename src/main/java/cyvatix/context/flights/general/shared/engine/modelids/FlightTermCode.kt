/*
 * A typed wrapper that keeps flight term codes apart from other strings.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class FlightTermCode(val value: String)
