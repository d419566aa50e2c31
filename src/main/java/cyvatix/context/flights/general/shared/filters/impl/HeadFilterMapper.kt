/*
 * Turns one search result into a new filter tree. It gathers flights, carriers, proposals, gates
 * and prices from both the visible and the hidden-gate tickets, then makes one filter for each
 * distinct value. Ticket filters are the carrier, alliance, low-cost and aircraft filters, then
 * one airport group per segment index. Proposal filters cover gates, payment methods, price and
 * three flag filters. FilterSearchResultUseCase calls this on every pure result and keeps the old
 * tree when the snapshot keys match.
 */
package cyvatix.context.flights.general.shared.filters.impl

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.BaggageFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GateFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GatesFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodsFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PriceFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.VirtualInterlineFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportsFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AllianceFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AlliancesFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarrierFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarriersFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentsFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.LowcostCarriersFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.transfer.VisaRequiredTransferFilter
import cyvatix.flights.search.transferhints.usecase.IsProposalHasVisaRequiredUseCase
import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.base.FilterGroup
import cyvatix.shared.places.Airport

/**
 * Builds a search's filter tree from what its tickets hold: gates and their payment methods,
 * carriers and alliances, aircraft, each segment's airports, the price range.
 */
object HeadFilterMapper {

    /**
     * Every call builds new filter objects, so the user's choices reach a new tree only through
     * snapshots.
     */
    fun HeadFilter(result: SearchResult): HeadFilter<Ticket> {
        // Hidden-gate tickets are included so that their carriers, airports and gates get filters
        // too, since the same tree filters both lists.
        val tickets = result.tickets + result.hiddenGatesTickets
        val flights = tickets.flatMap { it.allFlights }
        // Deduplicated by code, so two carrier objects with one code make a single filter.
        val carriers = flights.map { it.carrier }.distinctBy { it.code }
        val proposals = tickets.flatMap { it.proposals.all }
        // Gate ids missing from result.gates get no gate filter and add no payment methods.
        val gates = proposals.map { it.gateId }.distinct().mapNotNull { result.gates[it] }
        // These prices set the full price range; e.g. prices 120.0, 80.0 and 300.0 give
        // 80.0..300.0, and no proposals at all give 0.0..0.0.
        val prices = proposals.map { it.unifiedPrice.forAll }
        // A low-cost filter is always added, unavailable when no carrier is low-cost.
        val ticketFilters = listOf<Filter<Ticket>>(
            CarriersFilterGroup(carriers.map(::CarrierFilter)),
            AlliancesFilterGroup(carriers.mapNotNull { it.allianceName }.distinct().map(::AllianceFilter)),
            LowcostCarriersFilter(hasLowcosts = carriers.any { it.isLowcost }),
            EquipmentsFilterGroup(
                flights.map { it.equipment }.distinctBy { it.code }.map {
                    // An aircraft without a name gets the Unknown subclass, whose name falls back
                    // to the equipment code.
                    if (it.name == null) EquipmentFilter.Unknown(it) else EquipmentFilter(it)
                },
            ),
        ) + (0 until (tickets.maxOfOrNull { it.segments.size } ?: 0)).map { index ->
            val segments = tickets.mapNotNull { it.segments.getOrNull(index) }
            // Indexes run up to the longest ticket's segment count, and tickets lacking a segment
            // add nothing to it; e.g. tickets with 1 and 2 segments give groups 0 and 1, group 1
            // built from the second ticket alone.
            AirportsFilterGroup(
                departures = segments.map { it.flights.first().origin }.airportFilters(index, AirportFilter.Role.DEPARTURE),
                transfers = segments.flatMap { segment -> segment.transfers.flatMap { listOf(it.origin, it.destination) } }
                    .airportFilters(index, AirportFilter.Role.TRANSFER),
                arrivals = segments.map { it.flights.last().destination }.airportFilters(index, AirportFilter.Role.ARRIVAL),
                segmentIndex = index,
            )
        }
        // Payment methods are regrouped from each gate's list into method to gate ids; e.g. gate A
        // with card and gate B with card and cash give card to {A, B} and cash to {B}.
        val proposalFilters = listOf<Filter<Proposal>>(
            GatesFilterGroup(gates.map(::GateFilter)),
            PaymentMethodsFilterGroup(
                gates.flatMap { gate -> gate.paymentMethods.map { it.value to gate.id } }
                    .groupBy({ it.first }, { it.second })
                    .map { (method, gateIds) -> PaymentMethodFilter(method, gateIds.toSet()) },
            ),
            PriceFilter(prices.minOrNull() ?: 0.0, prices.maxOrNull() ?: 0.0),
            BaggageFilter(),
            VirtualInterlineFilter(),
            VisaRequiredTransferFilter(IsProposalHasVisaRequiredUseCase()),
        )
        // Tickets first meet the "tickets" group as a whole, and then each remaining ticket's
        // proposals meet the "proposals" group.
        return HeadFilter(FilterGroup("tickets", ticketFilters), FilterGroup("proposals", proposalFilters))
    }

    /**
     * Deduplicates by IATA code, so an airport met on many tickets yields one filter per role and
     * segment.
     */
    private fun List<Airport>.airportFilters(segmentIndex: Int, role: AirportFilter.Role) =
        distinctBy { it.iata }.map { AirportFilter(it, segmentIndex, role) }
}
