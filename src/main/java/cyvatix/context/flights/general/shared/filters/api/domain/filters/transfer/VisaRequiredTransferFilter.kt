/*
 * A proposal filter that hands the visa check to an injected use case; the mapper gives each new
 * tree a fresh use case instance.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.transfer

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.flights.search.transferhints.usecase.IsProposalHasVisaRequiredUseCase
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Enabled, drops proposals with a transfer that needs a visa.
 */
class VisaRequiredTransferFilter(
    private val isProposalHasVisaRequired: IsProposalHasVisaRequiredUseCase,
) : SerializableFilterWithoutParams<Proposal>("visa_required_transfer", default = false) {

    /**
     * Because || short-circuits, the use case is called only while the filter is enabled.
     */
    override fun isPassed(item: Proposal): Boolean = !isEnabled || !isProposalHasVisaRequired(item)
}
