/*
 * Abstracts the price-alert server. The subscribe overloads add a direction or a ticket
 * subscription, the getters list stored ones with their ids, and unsubscribe removes either kind
 * by that id.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.service

import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.DirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.ExtendedDirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionApiDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionParamsDto

/**
 * The price-alert server: subscriptions to directions and to tickets, each deleted by its id.
 */
interface PriceAlertService {

    /**
     * Overloaded by parameter type; the argument's type picks the direction or the ticket request.
     */
    fun subscribe(direction: DirectionSubscriptionDto)

    fun subscribe(ticket: TicketSubscriptionParamsDto)

    fun getDirections(): List<ExtendedDirectionSubscriptionDto>

    fun getTickets(): List<TicketSubscriptionApiDto>

    fun unsubscribe(id: String)
}
