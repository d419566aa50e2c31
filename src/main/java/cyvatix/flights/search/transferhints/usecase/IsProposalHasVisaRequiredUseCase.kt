/*
 * Reports whether any transfer term in a proposal's nested term lists carries VisaRequired.
 * flatten merges them first, and an empty proposal gives false.
 */
package cyvatix.flights.search.transferhints.usecase

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag

class IsProposalHasVisaRequiredUseCase {

    operator fun invoke(proposal: Proposal): Boolean {
        val transferTerms = proposal.transferTerms.flatten()
        return transferTerms.any { it.tags.contains(TransferTag.VisaRequired) }
    }

}
