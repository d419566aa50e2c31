package cyvatix.context.subscriptions.shared.common.domain.common

/**
 * Whether a price-alert subscription can be had, and if not, why.
 */
sealed class SubscriptionAvailability {

    data class Available(val isSubscribed: Boolean) : SubscriptionAvailability()

    /**
     * Several reasons can hold at once, so they come as a list.
     */
    data class Unavailable(val reasons: List<Reason>) : SubscriptionAvailability() {

        sealed class Reason {
            object NotAuthorized : Reason()
            object FeatureDisabled : Reason()
        }
    }
}
