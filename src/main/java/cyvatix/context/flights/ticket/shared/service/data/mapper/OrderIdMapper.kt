package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.engine.modelids.OrderId
import cyvatix.context.ticket.shared.service.ApiBletQuery

/**
 * The same order id the engine gives the proposal: its gate and its number at the gate.
 */
fun createOrderId(dto: ApiBletQuery.DrawerProposal): OrderId =
    OrderId((dto.agent?.id ?: 0) * 100000L + dto.id.split(":").last().toLong())
