/*
 * Row types that filter pickers stream as lists through their interactors' observeViewModel. Most
 * rows hold the library filter or group they stand for, so a row's checked state reads from that
 * filter. Note, divider and header rows carry only text or nothing.
 */
package cyvatix.context.flights.results.feature.filters.presentation

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GateFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AllianceFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarrierFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentFilter
import cyvatix.library.filters.base.FilterGroup
import io.reactivex.Observable

/**
 * A row of a filter picker's list; a checked row lets its filter's items through.
 */
sealed class FiltersListItem {

    /**
     * A text-only row with a title and a body, holding no filter.
     */
    class FilterNote(val title: String, val body: String) : FiltersListItem()

    /**
     * Checked while every filter of [filters] is.
     */
    class SelectAllFiltersItem(val filters: FilterGroup<*, *>) : FiltersListItem()

    /**
     * A single shared object, since a divider carries no data.
     */
    object FiltersSectionDivider : FiltersListItem()

    class FilterSectionHeader(val title: String) : FiltersListItem()

    /**
     * Holds its checked state as a stream instead of a filter.
     */
    class SelectLowcostersItem(val checkedObservable: Observable<Boolean>, val withDivider: Boolean) : FiltersListItem()

    class AgencyFilterItem(val filter: GateFilter, val title: String) : FiltersListItem()

    /**
     * The display name is passed apart from the filter; EquipmentFilter.name already falls back to
     * the code for an aircraft without a name.
     */
    class AircraftFilterItem(val filter: EquipmentFilter, val name: String) : FiltersListItem()

    class AllianceFilterItem(val filter: AllianceFilter, val allianceName: String) : FiltersListItem()

    /**
     * The filter holds the whole carrier, while the code and name are passed beside it for
     * display.
     */
    class AirlineFilterItem(
        val carrierFilter: CarrierFilter,
        val iataCode: CarrierIata,
        val airlineName: String,
    ) : FiltersListItem()

    /**
     * The place texts are display-only; matching uses the IATA code of the filter's airport.
     */
    class AirportFilterItem(
        val filter: AirportFilter,
        val cityCode: String,
        val countryName: String,
        val cityName: String,
        val airportName: String,
    ) : FiltersListItem()

    /**
     * The name is either a string resource id or a plain string.
     */
    class PaymentMethodItem(val filter: PaymentMethodFilter, val name: PaymentMethodName) : FiltersListItem()

    sealed class PaymentMethodName {
        class StringRes(val id: Int) : PaymentMethodName()

        class StringName(val name: String) : PaymentMethodName()
    }
}
