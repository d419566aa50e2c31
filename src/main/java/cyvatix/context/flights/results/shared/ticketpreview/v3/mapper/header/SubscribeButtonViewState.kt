/*
 * Maps a ticket's subscription state to a subscribe button state, or to null to hide the button.
 * Error states show the state from before the attempt: a failed subscribe shows not subscribed,
 * and a failed unsubscribe shows subscribed.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.header

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.header.subscribe.SubscribeButtonViewState
import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability

fun SubscribeButtonViewState(
    subscriptionState: TicketSubscriptionState
): SubscribeButtonViewState? = when (subscriptionState) {
    is TicketSubscriptionState.Unavailable -> {
        // The button shows only when every reason is NotAuthorized. An empty reasons list also
        // passes, because all is true on empty. Any other reason hides the button.
        if (subscriptionState.reasons.all { it is SubscriptionAvailability.Unavailable.Reason.NotAuthorized }) {
            SubscribeButtonViewState.NotSubscribed
        } else {
            null
        }
    }
    is TicketSubscriptionState.Unsubscribed -> SubscribeButtonViewState.NotSubscribed
    is TicketSubscriptionState.Subscribing -> SubscribeButtonViewState.Subscribing
    is TicketSubscriptionState.SubscribingError -> SubscribeButtonViewState.NotSubscribed
    is TicketSubscriptionState.Subscribed -> SubscribeButtonViewState.Subscribed
    is TicketSubscriptionState.Unsubscribing -> SubscribeButtonViewState.Unsubscribing
    is TicketSubscriptionState.UnsubscribingError -> SubscribeButtonViewState.Subscribed
}
