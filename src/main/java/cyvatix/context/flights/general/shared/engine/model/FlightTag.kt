/*
 * Wraps a flight tag string in its own type so it is not mixed with other strings.
 */
package cyvatix.context.flights.general.shared.engine.model

@JvmInline
value class FlightTag(val value: String)
