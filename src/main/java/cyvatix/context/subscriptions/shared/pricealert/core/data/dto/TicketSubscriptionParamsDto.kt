/*
 * Ticket-subscription request: passengers, trip class, the ticket, its minimum price, the
 * direction's optional minimum price and the direction's segments.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

data class TicketSubscriptionParamsDto(
    val passengersAdults: Int,
    val passengersChildren: Int,
    val passengersInfants: Int,
    val tripClass: String,
    val ticket: TicketSubscriptionDto,
    val minPriceForDirection: PriceDto?,
    val minPrice: PriceDto,
    val segments: List<PriceAlertSegmentDto>,
)
