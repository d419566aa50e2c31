package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.shared.price.Price

/**
 * What a results row shows of a ticket: its badge, price of one proposal, subscription, informers
 * and segments.
 */
data class TicketPreview(
    val signature: TicketSign,
    val badge: Badge?,
    val price: Price,
    val subscriptionState: TicketSubscriptionState,
    val isSharingEnabled: Boolean,
    val informers: List<TicketInformer>,
    val segments: List<TicketSegment>,
    val cashbackAmount: CashbackAmount,
)
