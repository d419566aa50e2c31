/*
 * Converts the server's filters state DTO into the domain FiltersState, field by field. Each list
 * or map the DTO carries goes through its own filter-state mapper. A null DTO field stays null
 * rather than becoming empty. Flag and count fields are copied unchanged. SearchResultImpl uses
 * this for the chunk's filtersState, filterBoundaries and degradedFilterBoundaries alike.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.FiltersStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState

/**
 * The server's filters state; a list the server left out stays null ("not set").
 */
internal object FiltersStateMapper {
    /**
     * transfersAirports and withSameDepartureArrivalAirport share the airports mapper. segments
     * goes through SegmentsFilterStateMapper, which turns its index-keyed map into a list. Each
     * FiltersState argument is paired with the DTO field of the same name.
     */
    fun map(dto: FiltersStateDto): FiltersState = FiltersState(
        gates = dto.gates?.let(AgentsFilterStateMapper::map),
        carriers = dto.carriers?.let(AirlinesFilterStateMapper::map),
        alliances = dto.alliances?.let(AlliancesFilterStateMapper::map),
        baggage = dto.baggage?.let(BaggageFilterStateMapper::map),
        convenientTransfers = dto.convenientTransfers,
        equipments = dto.equipments?.let(EquipmentsFilterStateMapper::map),
        paymentMethods = dto.paymentMethods?.let(PaymentMethodFilterStateMapper::map),
        pinFlightSignatures = dto.pinFlightSignatures?.let(FlightsFilterStateMapper::map),
        price = dto.price?.let(PriceFilterStateMapper::map),
        segments = dto.segments?.let(SegmentsFilterStateMapper::map),
        transfersAirports = dto.transfersAirports?.let(AirportsFilterStateMapper::map),
        transfersCount = dto.transfersCount,
        transfersWithoutBaggageRecheck = dto.transfersWithoutBaggageRecheck,
        transfersWithoutVisa = dto.transfersWithoutVisa,
        transfersWithoutVirtualInterline = dto.transfersWithoutVirtualInterline,
        transfersWithoutAirportChange = dto.transfersWithoutAirportChange,
        transfersDuration = dto.transfersDuration?.let(DurationFilterStateMapper::map),
        withoutLowcosts = dto.withoutLowcosts,
        withoutShortLayover = dto.withoutShortLayover,
        withoutInterlines = dto.withoutInterlines,
        withSameDepartureArrivalAirport = dto.withSameDepartureArrivalAirport?.let(AirportsFilterStateMapper::map),
        transfersCountries = dto.transfersCountries?.let(CountriesFilterStateMapper::map),
        withoutNightTransfers = dto.withoutNightTransfers,
        withoutCovidRestrictions = dto.withoutCovidRestrictions,
        withoutLongLayover = dto.withoutLongLayover,
    )
}
