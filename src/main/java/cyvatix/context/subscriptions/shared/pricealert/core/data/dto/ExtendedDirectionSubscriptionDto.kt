package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

/**
 * A direction subscription as the service answers it, with the direction's current [minPrice].
 */
data class ExtendedDirectionSubscriptionDto(
    val id: String,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val tripClass: String,
    val minPrice: PriceDto?,
    val segments: List<PriceAlertSegmentDto>,
)
