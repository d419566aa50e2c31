package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * A payment method that the gates [gateIds] accept; its group decides which proposals pass.
 */
class PaymentMethodFilter(
    val paymentMethod: String,
    val gateIds: Set<GateId>,
) : SerializableFilterWithoutParams<Proposal>("payment_method_$paymentMethod") {

    /**
     * The key is unique per method because the mapper groups the gates by method.
     */
    override fun isPassed(item: Proposal): Boolean = true
}
