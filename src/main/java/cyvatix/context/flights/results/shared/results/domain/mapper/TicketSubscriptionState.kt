/*
 * Maps subscription availability to the preview's subscription state. An available ticket becomes
 * subscribed or unsubscribed by its flag, and an unavailable one keeps its reasons.
 */
package cyvatix.context.flights.results.shared.results.domain.mapper

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability

fun TicketSubscriptionState(status: SubscriptionAvailability): TicketSubscriptionState = when (status) {
    is SubscriptionAvailability.Available ->
        if (status.isSubscribed) TicketSubscriptionState.Subscribed else TicketSubscriptionState.Unsubscribed
    is SubscriptionAvailability.Unavailable -> TicketSubscriptionState.Unavailable(status.reasons)
}
