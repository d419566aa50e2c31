/*
 * Keeps a flight number as a string rather than as an integer.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class FlightNumber(val value: String)
