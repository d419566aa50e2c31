/*
 * Lists the subscription states a ticket preview can show, including pending and error states for
 * subscribing and unsubscribing.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability

/**
 * A ticket's price-alert subscription as its preview shows it.
 */
sealed class TicketSubscriptionState {
    /**
     * Made from an unavailable SubscriptionAvailability, keeping its reasons.
     */
    data class Unavailable(val reasons: List<SubscriptionAvailability.Unavailable.Reason>) : TicketSubscriptionState()
    object Unsubscribed : TicketSubscriptionState()
    object Subscribing : TicketSubscriptionState()
    object SubscribingError : TicketSubscriptionState()
    object Subscribed : TicketSubscriptionState()
    object Unsubscribing : TicketSubscriptionState()
    object UnsubscribingError : TicketSubscriptionState()
}
