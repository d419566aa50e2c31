/*
 * Builds the request-side filter DTO from a FiltersState, one field at a time. Wrapped ids are
 * unwrapped to their value, and baggage options become their serialName. Flags and counts are
 * copied as they are. Price, segment and transfer-duration lists go through their own mappers, and
 * each of those returns null for a null list.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.FiltersStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState

object FiltersStateMapper {

    /**
     * Each nullable list is mapped with ?. so an unset filter stays null in the DTO and does not
     * become an empty list, which keeps absent filters apart from empty ones.
     */
    fun map(
        filterState: FiltersState
    ): FiltersStateDto {
        return FiltersStateDto(
            gates = filterState.gates?.mapNotNull { it.value.toIntOrNull() },
            carriers = filterState.carriers?.map { it.value },
            alliances = filterState.alliances?.map { it.value },
            baggage = filterState.baggage?.map { it.serialName },
            convenientTransfers = filterState.convenientTransfers,
            equipments = filterState.equipments?.map { it.value },
            paymentMethods = filterState.paymentMethods?.map { it.value },
            pinFlightSignatures = filterState.pinFlightSignatures?.map { it.value },
            price = PriceFilterStateMapper.map(filterState.price),
            segments = SegmentsFilterStateMapper.map(filterState.segments),
            transfersAirports = filterState.transfersAirports?.map { it.value },
            transfersCount = filterState.transfersCount,
            transfersWithoutBaggageRecheck = filterState.transfersWithoutBaggageRecheck,
            transfersWithoutVisa = filterState.transfersWithoutVisa,
            transfersWithoutVirtualInterline = filterState.transfersWithoutVirtualInterline,
            transfersWithoutAirportChange = filterState.transfersWithoutAirportChange,
            transfersDuration = DurationFilterStateMapper.map(filterState.transfersDuration),
            withoutLowcosts = filterState.withoutLowcosts,
            withoutShortLayover = filterState.withoutShortLayover,
            withoutInterlines = filterState.withoutInterlines,
            withSameDepartureArrivalAirport = filterState.withSameDepartureArrivalAirport?.map { it.value },
            transfersCountries = filterState.transfersCountries
                ?.map { it.value },
            withoutNightTransfers = filterState.withoutNightTransfers,
            withoutCovidRestrictions = filterState.withoutCovidRestrictions,
            withoutLongLayover = filterState.withoutLongLayover,
        )
    }
}
