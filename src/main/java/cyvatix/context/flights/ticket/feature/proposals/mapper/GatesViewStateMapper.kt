/*
 * Turns offers into gate rows in their given order, each with its index, its displayed price and
 * whether buying is enabled.
 */
package cyvatix.context.flights.ticket.feature.proposals.mapper

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.ticket.feature.proposals.adapter.data.GetConvertedPriceUseCase
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.GateViewState
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

/**
 * Positions start at zero and follow the list passed to map. TicketFragment sends a gate's
 * position as the proposal position when tracking.
 */
class GatesViewStateMapper(
    private val getConvertedPrice: GetConvertedPriceUseCase,
) {
    /**
     * An offer can be bought once it has a booking link and unless its search failed.
     */
    fun map(offers: List<TicketOffer>, searchStatus: SearchStatus): List<GateViewState> =
        offers.mapIndexed { position, offer ->
            GateViewState(
                offer = offer,
                position = position,
                price = getConvertedPrice(offer.unifiedPrice),
                isBuyEnabled = offer.gateInfo.link != null && searchStatus !is SearchStatus.Failed,
            )
        }
}
