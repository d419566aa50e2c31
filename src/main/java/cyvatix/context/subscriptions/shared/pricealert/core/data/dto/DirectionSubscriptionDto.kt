/*
 * Request for subscribing to a direction: passenger counts, trip class, optional flexibility,
 * minimum price and segments.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

data class DirectionSubscriptionDto(
    val passengersAdults: Int,
    val passengersChildren: Int,
    val passengersInfants: Int,
    val tripClass: String,
    val flexibility: Int?,
    val minPrice: PriceDto,
    val segments: List<PriceAlertSegmentDto>,
)
