/*
 * Subscribing and Unsubscribing last while a request runs, the error states follow a failed one,
 * and the view model treats UnsubscribingError as still subscribed, so a retry unsubscribes.
 */
package cyvatix.context.flights.results.feature.results.domain.subscription

/**
 * The price-alert subscription of the whole search direction.
 */
sealed class DirectionSubscriptionState {

    object Unsubscribed : DirectionSubscriptionState()

    object Subscribing : DirectionSubscriptionState()

    object Subscribed : DirectionSubscriptionState()

    object Unsubscribing : DirectionSubscriptionState()

    object SubscribingError : DirectionSubscriptionState()

    object UnsubscribingError : DirectionSubscriptionState()
}
