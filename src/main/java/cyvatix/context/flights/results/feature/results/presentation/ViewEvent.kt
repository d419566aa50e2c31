/*
 * One-off events the view model passes to the view without storing them.
 */
package cyvatix.context.flights.results.feature.results.presentation

sealed class ViewEvent : ResultsEffect {

    data class ShowDirectionSubscriptionUpdateError(val isUnsubscribing: Boolean) : ViewEvent()

    data class ScrollToTop(val animated: Boolean) : ViewEvent()
}
