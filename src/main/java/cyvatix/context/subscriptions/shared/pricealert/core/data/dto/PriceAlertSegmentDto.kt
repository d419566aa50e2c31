package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

/**
 * A subscribed direction: place codes with their types and an ISO date.
 */
data class PriceAlertSegmentDto(
    val origin: String,
    val originType: String,
    val destination: String,
    val destinationType: String,
    val date: String,
)
