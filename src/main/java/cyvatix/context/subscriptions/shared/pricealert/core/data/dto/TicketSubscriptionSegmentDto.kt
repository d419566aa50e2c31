/*
 * One direction of a subscribed ticket, given as its list of flights.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

data class TicketSubscriptionSegmentDto(
    val flights: List<FlightSubscriptionDataDto>,
)
