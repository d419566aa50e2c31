/*
 * A typed string; FiltersState.pinFlightSignatures holds a list of these.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class FlightSign(val value: String)
