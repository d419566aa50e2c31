/*
 * Lists the four states the subscribe button can show.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.header.subscribe

enum class SubscribeButtonViewState {
    NotSubscribed,
    Subscribing,
    Subscribed,
    Unsubscribing,
}
