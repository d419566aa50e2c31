/*
 * Turns one direction subscription state into effects for the results screen. The state update
 * always goes out first, and an error event follows only for a subscribing or unsubscribing error.
 */
package cyvatix.context.flights.results.feature.results.presentation.feature.items

import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.feature.results.presentation.ResultsEffect
import cyvatix.context.flights.results.feature.results.presentation.StateChange
import cyvatix.context.flights.results.feature.results.presentation.ViewEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Emits effects:
 *  - [StateChange.UpdateDirectionSubscription]
 *  - [ViewEvent.ShowDirectionSubscriptionUpdateError]
 */
internal suspend fun FlowCollector<ResultsEffect>.emitDirectionSubscriptionEffects(state: DirectionSubscriptionState) {
    // listOfNotNull drops the null from the when, so non-error states emit only the state update,
    // and the list order keeps the update ahead of the error event.
    val effects = listOfNotNull<ResultsEffect>(
        StateChange.UpdateDirectionSubscription(state),
        when (state) {
            is DirectionSubscriptionState.SubscribingError -> {
                ViewEvent.ShowDirectionSubscriptionUpdateError(isUnsubscribing = false)
            }
            is DirectionSubscriptionState.UnsubscribingError -> {
                ViewEvent.ShowDirectionSubscriptionUpdateError(isUnsubscribing = true)
            }
            else -> {
                null
            }
        }
    )
        .asFlow()

    emitAll(flow = effects)
}
