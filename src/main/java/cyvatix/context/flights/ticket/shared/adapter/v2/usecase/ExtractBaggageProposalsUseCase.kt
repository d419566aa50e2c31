/*
 * Keeps only proposals with baggage, in their input order; empty input gives an empty list.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.model.Proposal

class ExtractBaggageProposalsUseCase {
  operator fun invoke(proposals: List<Proposal>): List<Proposal> {
    return proposals.filter { it.hasBaggage }
  }
}
