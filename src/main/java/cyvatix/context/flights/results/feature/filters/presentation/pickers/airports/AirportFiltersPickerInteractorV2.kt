/*
 * Backs a picker for one segment's airport filter group. The group is looked up in the repository
 * once, at construction, and then edited in place. Its current state is turned into a flat list of
 * rows. The list is rebuilt from scratch whenever the repository emits for the search or the local
 * relay fires. A snapshot taken at construction lets revertChangedFilters undo edits made while
 * the picker was open.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.airports

import android.content.res.Resources
import androidx.annotation.StringRes
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportsFilterGroup
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.AirportFilterItem
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.FilterSectionHeader
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.SelectAllFiltersItem
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airports.AirportFiltersMode.ALL
import cyvatix.shared.device.DeviceDataProvider
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.strings.R

class AirportFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    private val initialParams: AirportFiltersPickerInitialParams,
    deviceDataProvider: DeviceDataProvider,
) : AirportFiltersPickerContract.Interactor {

    private val res: Resources = deviceDataProvider.resources

    private val viewModelUpdateRelay = PublishRelay.create<Unit>()
    private val filters: AirportsFilterGroup
    /**
     * Holds the group's state at construction, kept only if the group was enabled then; null makes
     * revert reset instead of restore.
     */
    private val snapshot: Map<String, Any>?

    init {
        val headFilter = filtersRepository.get(initialParams.searchSign)

        // A null segmentIndex is looked up as -1 rather than skipping the lookup.
        val foundFilter = headFilter.findFilter(
            AirportsFilterGroup::class.java,
            initialParams.segmentIndex ?: -1
        )

        // Throws IllegalStateException naming the index when no airport group matches, so the
        // interactor never exists without a group.
        checkNotNull(foundFilter) { "Cannot find segment for index ${initialParams.segmentIndex}" }

        filters = foundFilter
        snapshot = if (filters.isEnabled) filters.takeSnapshot() else null

        viewModelUpdateRelay.accept(Unit)
    }

    /**
     * Restores the opening state when a snapshot exists and the group accepts it, and resets when
     * no snapshot was taken. The if inside let yields Unit, so a snapshot the group rejects leaves
     * the group unchanged and does not fall through to reset.
     */
    override fun revertChangedFilters() {
        snapshot?.let {
            if (filters.canBeRestoredFromSnapshot(it)) {
                filters.restoreStateFromSnapshot(it)
            }
        } ?: filters.reset()
    }

    /**
     * Applies to departures, transfers and arrivals alike, regardless of mode.
     */
    override fun checkAllAirports(checked: Boolean) {
        filters.childFilters.forEach { it.isEnabled = checked }
    }

    /**
     * The emitted values are ignored; each emission from either source rebuilds the whole list
     * from the group's current state.
     */
    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        Observable.merge(
            filtersRepository.observe(initialParams.searchSign),
            viewModelUpdateRelay
        ).map { generateViewModel() }

    private fun generateViewModel(): List<FiltersListItem> {
        val listItems = mutableListOf<FiltersListItem>()

        // select all
        listItems += SelectAllFiltersItem(filters)

        // departure airports
        val departureAirports = filters.departures
            .sortedBy { it.airport.name.default }
        // Each section is sorted by default airport name, with null names first because sortedBy
        // ranks null lowest. Departure and arrival sections appear only in ALL mode, while
        // transfers show in every mode.
        if (departureAirports.isNotEmpty() && initialParams.mode == ALL) {
            listItems.addAirports(
                airports = departureAirports,
                header = R.string.filters_title_section_departure_airports
            )
        }

        // transfer airports
        val transferAirports = filters.transfers
            .sortedBy { it.airport.name.default }
        if (transferAirports.isNotEmpty()) {
            listItems.addAirports(
                airports = transferAirports,
                header = R.string.filters_title_section_stopovers
            )
        }

        // arrival airports
        val arrivalAirports = filters.arrivals
            .sortedBy { it.airport.name.default }
        if (arrivalAirports.isNotEmpty() && initialParams.mode == ALL) {
            listItems.addAirports(
                airports = arrivalAirports,
                header = R.string.filters_title_section_arrival_airports
            )
        }

        return listItems
    }

    /**
     * In ALL mode a section header comes before the airport rows. In other modes no header is
     * added, so the transfer rows follow the select-all row directly.
     */
    private fun MutableList<FiltersListItem>.addAirports(
        airports: List<AirportFilter>,
        @StringRes header: Int
    ) {
        if (initialParams.mode == ALL) {
            this += FilterSectionHeader(res.getString(header))
        }

        // Missing country, city or airport names become empty strings, and cityCode takes the
        // airport's IATA code.
        this += airports.map {
            AirportFilterItem(
                filter = it,
                cityCode = it.airport.iata.value,
                countryName = it.airport.city.country.name.default ?: "",
                cityName = it.airport.city.name.default ?: "",
                airportName = it.airport.name.default ?: ""
            )
        }
    }
}
