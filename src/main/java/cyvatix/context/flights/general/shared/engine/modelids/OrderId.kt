/*
 * A typed wrapper for a numeric order id, held as a Long.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class OrderId(val value: Long)
