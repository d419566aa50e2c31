package cyvatix.context.subscriptions.shared.common.domain.ticket

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability

/**
 * The price-alert subscription status of each ticket of a search. Subscriptions need a signed-in
 * user and no one is signed in, so each ticket is unavailable for not being authorized, which the
 * results show as not subscribed.
 */
class GetTicketsSubscriptionStatusUseCase {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(sign: String, ids: List<TicketSign>): List<Pair<TicketSign, SubscriptionAvailability>> =
        ids.map { it to SubscriptionAvailability.Unavailable(listOf(SubscriptionAvailability.Unavailable.Reason.NotAuthorized)) }
}
