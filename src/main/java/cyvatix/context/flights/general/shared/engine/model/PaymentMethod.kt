/*
 * Wraps a payment method string in its own type.
 */
package cyvatix.context.flights.general.shared.engine.model

@JvmInline
value class PaymentMethod(val value: String)
