package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * Checks if any of proposal's flight terms is charter.
 */
class IsProposalCharterUseCase {
    operator fun invoke(proposal: Proposal): Boolean {
        // False when the proposal has no flight terms.
        return proposal.flightTerms.values.any(FlightTerm::isCharter)
    }
}
