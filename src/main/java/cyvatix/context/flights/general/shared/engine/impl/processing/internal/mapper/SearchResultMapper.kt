/*
 * Turns one search-result chunk DTO into a `SearchResult`. The place lookups are built in
 * dependency order: countries, then cities, then airports, then flights. One ticket-mapping lambda
 * captures these lookups, so every ticket group in the result resolves against the same flights,
 * carriers and airports. These are regular, soft, brand, cheapest and direct-flight tickets. The
 * raw DTO and the request parameters are also kept on the result.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MappingException
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads.BrandTicketsMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ChunkDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult

/**
 * Maps chunk DTO to [SearchResult].
 */
internal object SearchResultMapper {
    @Throws(MappingException::class)
    fun map(
        dto: ChunkDto,
        searchSign: String,
        language: String,
        passengersCount: Int,
        userCurrency: String
    ): SearchResult {
        val chunkId = ChunkIdMapper.map(dto.id)
        // Every lookup mapper gets `searchSign` and `language` along with its part of the DTO.
        val carriers = CarriersMapper.map(searchSign, dto.airlines, language)
        val countries = CountriesMapper.map(searchSign, dto.places.countries, language)
        // Cities need the country map and airports need the city map, so these lines must run in
        // this order.
        val cities = CitiesMapper.map(searchSign, dto.places.cities, language, countries)
        val airports = AirportsMapper.map(searchSign, dto.places.airports, language, cities)
        // Flights resolve their carriers and airports from the maps built above.
        val flights = FlightsMapper.map(searchSign, dto.flightLegs, carriers, airports).toMutableList()
        // Each ticket is mapped with the same chunk id and passenger count, which keeps every
        // ticket group consistent.
        val ticketMapper: (TicketDto) -> Ticket = {
            TicketMapper.map(it, flights, carriers, language, airports, passengersCount, chunkId)
        }
        val tickets = TicketsMapper.map(dto.tickets, ticketMapper)
        // Soft tickets are optional at two levels, and either missing level gives an empty list.
        val softTickets = dto.softTickets?.tickets?.let { TicketsMapper.map(it, ticketMapper) }.orEmpty()
        // The cheapest tickets are null when the DTO has none, and direct flights become an empty
        // list.
        return SearchResultImpl(
            searchSign = searchSign,
            tickets = tickets,
            softTickets = softTickets,
            dto = dto,
            carriers = carriers,
            airports = airports,
            language = language,
            cities = cities,
            countries = countries,
            brandTickets = BrandTicketsMapper.map(dto.brandTickets, ticketMapper),
            cheapestTicket = dto.cheapestTicket?.let(ticketMapper),
            cheapestTicketWithoutAirportPrecheck = dto.cheapestWithoutAirportPrecheck?.let(ticketMapper),
            directFlights = dto.directFlights?.map { DirectFlight(it, ticketMapper) }.orEmpty(),
            userCurrency = userCurrency,
            passengersCount = passengersCount
        )
    }
}
