/*
 * Identifies a subscribed ticket by its carrier code and its segments' flights.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

data class TicketSubscriptionDto(
    val carrier: CarrierIata,
    val segments: List<TicketSubscriptionSegmentDto>,
)
