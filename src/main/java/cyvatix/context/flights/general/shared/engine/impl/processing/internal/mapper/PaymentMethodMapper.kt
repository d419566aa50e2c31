/*
 * Wraps a payment method string in a PaymentMethod, with no check or normalising.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.model.PaymentMethod

internal object PaymentMethodMapper {
    fun map(value: String): PaymentMethod = PaymentMethod(value)
}
