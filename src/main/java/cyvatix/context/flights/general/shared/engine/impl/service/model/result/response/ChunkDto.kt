/*
 * One chunk of search results as the server sends it. The id, places, airlines, agents, flight
 * legs and tickets are required, and every other field defaults to null. Besides the main ticket
 * list, tickets also arrive as soft tickets, brand tickets keyed by an int, a cheapest ticket, one
 * cheapest without airport precheck and per-carrier direct flights. Filter state comes in three
 * forms.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.FiltersStateDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.PlacesDto

data class ChunkDto(
    val id: String,
    val places: PlacesDto,
    val airlines: List<AirlineDto>,
    val agents: List<AgentInfoDto>,
    val flightLegs: List<FlightLegDto>,
    val tickets: List<TicketDto>,
    val softTickets: SoftTicketsDto? = null,
    val brandTickets: Map<Int, TicketDto>? = null,
    val cheapestTicket: TicketDto? = null,
    val cheapestWithoutAirportPrecheck: TicketDto? = null,
    val directFlights: List<DirectFlightDto>? = null,
    val alliances: List<AllianceDto>? = null,
    val meta: MetaDto? = null,
    val order: String? = null,
    val filtersState: FiltersStateDto? = null,
    val filterBoundaries: FiltersStateDto? = null,
    val degradedFilterBoundaries: FiltersStateDto? = null,
)
