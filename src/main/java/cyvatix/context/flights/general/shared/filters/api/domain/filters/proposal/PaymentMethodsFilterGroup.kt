package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.base.FilterGroup

/**
 * Once any method is unchecked, a proposal passes when its gate accepts a checked method.
 */
class PaymentMethodsFilterGroup(
    childFilters: List<PaymentMethodFilter>,
) : FilterGroup<Proposal, PaymentMethodFilter>("payment_methods", childFilters) {

    /**
     * For example, card {A, B} and cash {A}: with card unchecked, only gate A's proposals pass.
     */
    override fun isPassed(item: Proposal): Boolean =
        !isEnabled || enabledFilters().any { item.gateId in it.gateIds }
}
