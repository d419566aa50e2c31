/*
 * Wraps a flight term tag string in its own type.
 */
package cyvatix.context.flights.general.shared.engine.model

@JvmInline
value class FlightTermTag(val value: String)
