/*
 * The whole state of the results screen: list content, starting as placeholders, and the direction
 * subscription, starting unsubscribed, kept together for one render.
 */
package cyvatix.context.flights.results.feature.results.presentation.viewstate

import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState

data class ResultsViewState(
    val content: ResultsContentViewState = ResultsContentViewState.Placeholders,
    val directionSubscription: DirectionSubscriptionState = DirectionSubscriptionState.Unsubscribed,
)
