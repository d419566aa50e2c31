/*
 * Builds the search result of one chunk as a MutableSearchResult from tickets and lookup maps
 * mapped earlier, plus the chunk DTO. The flight list is drawn from the tickets. Gates, alliances,
 * filter states and sort order come from the DTO, and equipments come from the flights. The given
 * maps are copied into fresh mutable maps with toMutableMap, so later merges into this result
 * leave the caller's maps untouched.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state.FiltersStateMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.OrderMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ChunkDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.DirectFlight
import cyvatix.context.flights.general.shared.engine.model.Meta
import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultId
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

/**
 * The result of one chunk: the mapped tickets and places plus what the chunk tells of gates,
 * alliances, vehicles, filters and order. Without server meta the counts are taken from the tickets.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
internal fun SearchResultImpl(
    searchSign: String,
    tickets: List<Ticket>,
    softTickets: List<Ticket>,
    dto: ChunkDto,
    carriers: Map<CarrierIata, Carrier>,
    airports: Map<LocationIata, Airport>,
    language: String,
    cities: Map<LocationIata, City>,
    countries: Map<CountryCode, Country>,
    brandTickets: Map<GateId, Ticket>,
    cheapestTicket: Ticket?,
    cheapestTicketWithoutAirportPrecheck: Ticket?,
    directFlights: List<DirectFlight>,
    userCurrency: String,
    passengersCount: Int,
): SearchResult {
    // Every flight of every segment of every ticket, deduplicated by signature with the first
    // occurrence kept. Two tickets sharing a flight leave one entry, so this list can be shorter
    // than the total count of flights across tickets.
    val flights = tickets.flatMap { it.segments }.flatMap { it.flights }.distinctBy { it.signature }
    // Gates are keyed by id and equipments by code, and a later duplicate replaces an earlier one.
    // Hidden-gates tickets, currency rates and tags start empty for later merges to fill. Without
    // server meta, the counts come from the tickets: 10 tickets of which 3 are direct give
    // Meta(10, 10, 3). Each filter state stays null when the DTO lacks it. sortType is the first
    // SortType whose OrderMapper value equals the DTO's order, or null when none does.
    return MutableSearchResult(
        id = SearchResultId(dto.id),
        searchSign = searchSign,
        tickets = tickets,
        softTickets = softTickets,
        hiddenGatesTickets = emptyList(),
        brandTickets = brandTickets,
        currencyRates = mutableMapOf(),
        carriers = carriers.toMutableMap(),
        gates = dto.agents.map { GateMapper.map(searchSign, it, language) }.associateByTo(mutableMapOf()) { it.id },
        airports = airports.toMutableMap(),
        cities = cities.toMutableMap(),
        countries = countries.toMutableMap(),
        equipments = flights.associateTo(mutableMapOf()) { it.equipment.code to it.equipment },
        tags = mutableListOf(),
        flights = flights,
        alliances = dto.alliances.orEmpty().associateTo(mutableMapOf()) { AllianceIdMapper.map(it.id) to it.name },
        meta = dto.meta?.let { Meta(it.filteredTicketsCount, it.totalTicketsCount, it.directTicketsCount) }
            ?: Meta(tickets.size, tickets.size, tickets.count { it.isDirect }),
        directFlights = directFlights,
        cheapestTicket = cheapestTicket,
        cheapestWithoutAirportPrecheck = cheapestTicketWithoutAirportPrecheck,
        filtersState = dto.filtersState?.let(FiltersStateMapper::map),
        filterBoundaries = dto.filterBoundaries?.let(FiltersStateMapper::map),
        degradedFilterBoundaries = dto.degradedFilterBoundaries?.let(FiltersStateMapper::map),
        sortType = SortType.values().find { OrderMapper.map(it) == dto.order },
    )
}
