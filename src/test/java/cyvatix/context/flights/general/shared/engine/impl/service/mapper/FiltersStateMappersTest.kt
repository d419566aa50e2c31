/*
 * Checks both directions of the filters mapping. GetResultRequestMapper puts a FiltersState into
 * the results request DTO, and the response-side FiltersStateMapper, imported as
 * ResponseFiltersStateMapper, turns that DTO back into an equal FiltersState. The same test checks
 * how brand ticket agents and required tickets are carried in the request, and how
 * SearchParamsDtoMapper encodes the search's directions, passengers and class.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.request.SearchParamsDtoMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.DirectionDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.PassengersDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.BaggageFilterState
import cyvatix.context.flights.general.shared.engine.model.filters.state.DurationFilterState
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState
import cyvatix.context.flights.general.shared.engine.model.filters.state.PriceItemFilterState
import cyvatix.context.flights.general.shared.engine.model.filters.state.SegmentsFilterState
import cyvatix.context.flights.general.shared.engine.model.filters.state.TimeFilterState
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.modelids.BrandTicketAgentIds
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state.FiltersStateMapper as ResponseFiltersStateMapper

class FiltersStateMappersTest {

    @Test
    fun `filters state sent with the results request comes back the same from the response DTO`() {
        // The state sets gate, carrier, baggage, price, per-segment, transfer-country and
        // night-transfer filters, so the round trip covers each of them.
        val state = FiltersState(
            gates = setOf(GateId("20")),
            carriers = setOf(CarrierIata("SU")),
            baggage = listOf(BaggageFilterState.FULL_BAGGAGE),
            price = listOf(PriceItemFilterState(100, 500)),
            segments = listOf(
                SegmentsFilterState(
                    originAirports = setOf(LocationIata("SVO")),
                    departureTime = listOf(TimeFilterState(LocalDateTime.of(2030, 5, 1, 6, 0), LocalDateTime.of(2030, 5, 1, 12, 0))),
                    tripDuration = listOf(DurationFilterState(Duration.ofHours(2), Duration.ofHours(9))),
                    arrivalDate = listOf(LocalDate.of(2030, 5, 1)),
                ),
            ),
            transfersCountries = listOf(CountryCode("TR")),
            withoutNightTransfers = true,
        )
        val params = SearchResultParams(
            filterState = state,
            brandTicketAgentIds = BrandTicketAgentIds(listOf(GateId("22"))),
            ticketSigns = setOf(TicketSign("t1")),
        )

        // The search id and timestamp 3 are passed along; only the filters, agents and required
        // tickets are checked here.
        val request = GetResultRequestMapper.map(params, "search", 3)
        val start = SearchParamsDtoMapper.map(StandInSearch.params)

        // Segment filters are keyed by segment index, and origin airports are sent as plain IATA
        // strings.
        assertEquals(listOf("SVO"), request.filtersState!!.segments!!.getValue(0).airportsDeparture)
        assertEquals(state, ResponseFiltersStateMapper.map(request.filtersState!!))
        // Gate ids become integers and ticket signs become their strings: GateId("22") maps to 22
        // and TicketSign("t1") maps to "t1".
        assertEquals(listOf(22) to listOf("t1"), request.brandTicketAgentIds to request.requiredTickets)
        assertEquals(listOf(DirectionDto("SVO", "BER", "2030-05-01")), start.directions)
        // Two adults, one child and no infants map to PassengersDto(2, 1, 0), and economy is sent
        // as "Y".
        assertEquals(PassengersDto(2, 1, 0) to "Y", start.passengers to start.tripClass)
    }
}
