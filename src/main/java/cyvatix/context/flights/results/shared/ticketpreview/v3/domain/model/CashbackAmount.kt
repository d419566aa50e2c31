package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.flights.search.shared.view.cashbackamount.domain.CashbackAmountDomainState
import cyvatix.flights.search.shared.view.cashbackamount.presentation.CashbackAmountViewState
import cyvatix.shared.price.Price

/**
 * The cashback of the previewed proposal, null when it has none, with where it is shown.
 */
data class CashbackAmount(
    val amount: Price?,
    val viewSource: CashbackAmountViewState.CashbackAmountSource,
    val domainSource: CashbackAmountDomainState,
)
