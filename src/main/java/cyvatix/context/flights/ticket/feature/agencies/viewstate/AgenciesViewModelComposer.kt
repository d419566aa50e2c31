/*
 * Turns a ticket's gates and offers into agency list rows. Offers become rows sorted by price,
 * each with converted price text, and gates wrap their offer rows with a position and a downgrade
 * flag. The baggage filter then trims offers and gates after the rows exist. Sorting by
 * unifiedPrice is stable, so offers with equal prices keep their input order.
 */
package cyvatix.context.flights.ticket.feature.agencies.viewstate

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.feature.agencies.model.AgencyListItem
import cyvatix.context.flights.ticket.feature.proposals.adapter.data.GetConvertedPriceUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

/**
 * getConvertedPrice turns each offer's unifiedPrice into the price text shown on its row.
 */
class AgenciesViewModelComposer(
    private val getConvertedPrice: GetConvertedPriceUseCase,
) {

    /**
     * Each gate keeps only its offers with included baggage; gates left without offers go.
     */
    fun filterByBaggage(gates: List<AgencyListItem.GateViewModel>): List<AgencyListItem.GateViewModel> =
        gates.map { gate -> gate.copy(offerViewModels = gate.offerViewModels.filter { it.offer.baggage is TicketBaggage.Included }) }
            .filter { it.offerViewModels.isNotEmpty() }

    /**
     * Leaves isShowCashbackInformer at its false default. filterByBaggage does not renumber the
     * positions set here, so the kept gates may skip numbers, for example 0 and 2.
     */
    fun createGateViewModel(
        gate: GateInfo,
        position: Int,
        offerViewModels: List<AgencyListItem.OfferViewModel>,
        isDowngradedGate: Boolean,
    ) = AgencyListItem.GateViewModel(gate, position, offerViewModels, isDowngradedGate)

    /**
     * The gate's offers, cheapest first.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createOfferViewModels(offers: List<TicketOffer>, gateId: GateId, ticket: Ticket): List<AgencyListItem.OfferViewModel> =
        offers.sortedBy { it.unifiedPrice }.map { AgencyListItem.OfferViewModel(it, getConvertedPrice(it.unifiedPrice)) }
}
