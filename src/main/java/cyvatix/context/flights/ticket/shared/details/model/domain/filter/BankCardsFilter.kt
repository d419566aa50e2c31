/*
 * Keeps a proposal only if at least one of its bank cards is not in the excluded list.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.filter

import android.os.Parcelable
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.ticket.shared.details.model.domain.mapper.BankCardMapper
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import kotlinx.parcelize.Parcelize

@Parcelize
class BankCardsFilter(val excludedBankCards: List<BankCard>) : TicketFilter, Parcelable {

  override fun filter(proposals: List<Proposal>): List<Proposal> {
    return proposals.filter { proposal ->
      // Proposals without bank card info are dropped
      val proposalBankCards = proposal.bankCards?.toMutableList() ?: return@filter false
      // The excluded cards are mapped so they compare equal to the proposal's cards; this mapping
      // is repeated for each proposal.
      val excludedBankCards = this.excludedBankCards.map(BankCardMapper::BankCard)

      // Example: cards [A, B] with A excluded leave [B], so the proposal is kept; [A] alone leaves
      // nothing, so it is dropped.
      proposalBankCards.removeAll(excludedBankCards)

      proposalBankCards.isNotEmpty()
    }
  }
}
