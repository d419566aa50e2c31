package cyvatix.context.subscriptions.shared.common.domain.ticket

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.GetSubscribedTicketsBySearchParamsUseCase
import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability

/**
 * The price-alert subscription status of each ticket of a search. The price alerts work without
 * signing in, so each ticket can be subscribed to; it is subscribed when the subscriptions of the
 * search's params hold it.
 */
class GetTicketsSubscriptionStatusUseCase(
    private val getSearchParams: GetSearchParamsUseCase,
    private val getSubscribedTicketsBySearchParams: GetSubscribedTicketsBySearchParamsUseCase,
) {

    suspend operator fun invoke(sign: String, ids: List<TicketSign>): List<Pair<TicketSign, SubscriptionAvailability>> {
        // Made a set once, so each ticket below is a constant-time lookup instead of a scan.
        val subscribed = getSubscribedTicketsBySearchParams(getSearchParams(sign)).toSet()
        // The output keeps the order and duplicates of ids, and every entry is Available, never
        // Unavailable.
        return ids.map { it to SubscriptionAvailability.Available(isSubscribed = it in subscribed) }
    }
}
