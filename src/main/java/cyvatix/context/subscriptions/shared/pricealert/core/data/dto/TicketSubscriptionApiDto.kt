package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

/**
 * A ticket subscription as the service answers it: the ticket's [sign] in the searches of its
 * direction ([directionSegments]), its flights and its [price].
 */
data class TicketSubscriptionApiDto(
    val id: String,
    val sign: String,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val tripClass: String,
    val price: PriceDto?,
    val validatingCarrier: String,
    val directionSegments: List<PriceAlertSegmentDto>,
    val segments: List<TicketSubscriptionSegmentDto>,
)
