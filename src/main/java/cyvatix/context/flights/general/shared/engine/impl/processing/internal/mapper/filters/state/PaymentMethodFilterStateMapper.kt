/*
 * Converts payment method strings from filter state into a set of PaymentMethod via
 * PaymentMethodMapper; strings that map to the same method collapse into one.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.PaymentMethodMapper
import cyvatix.context.flights.general.shared.engine.model.PaymentMethod

internal object PaymentMethodFilterStateMapper {
    fun map(dto: List<String>): Set<PaymentMethod> {
        return dto.map { paymentMethod ->
            PaymentMethodMapper.map(paymentMethod)
        }.toSet()
    }
}
