/*
 * Builds the airline picker list for one search: a select-all row, an optional low-cost toggle, an
 * alliances section and an airlines section. Each filter accessor is a getter that looks the
 * filter up in the repository again on every access, so it reads the search's current filter tree.
 * allFilters wraps carrier and alliance child filters in a new NoOpFilterGroup each time, and this
 * combined group backs select-all, the opening snapshot and revert. Low-cost handling branches on
 * IsSearchV3EnabledUseCase: when it is on, a dedicated LowcostCarriersFilter is shown and toggled;
 * otherwise the low-cost carriers inside the carriers group act as a derived group.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AlliancesFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarrierFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarriersFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.LowcostCarriersFilter
import cyvatix.context.flights.general.shared.starter.SearchABTestConfig
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.library.filters.NoOpFilterGroup
import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.shared.device.DeviceDataProvider
import io.reactivex.Observable
import ru.cyvatix.core.strings.R

@Suppress("TooManyFunctions")
internal class AirlineFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    private val initialParams: AirlineFiltersPickerInitialParams,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
    deviceDataProvider: DeviceDataProvider,
) : AirlineFiltersPickerContract.Interactor {

    private val res = deviceDataProvider.resources

    private val ticketFilters: HeadFilter<*>
        get() = filtersRepository.get(initialParams.searchSign)

    /**
     * Throws IllegalStateException on any access while the search has no CarriersFilterGroup;
     * alliancesFilters behaves the same way for alliances.
     */
    private val airlineFilters: CarriersFilterGroup
        get() = checkNotNull(ticketFilters.findFilter(CarriersFilterGroup::class.java))

    /**
     * Nullable, unlike the groups above; low-cost code in v3 mode skips its work when this is
     * absent.
     */
    private val lowcostCarriersFilter: LowcostCarriersFilter?
        get() = ticketFilters.findFilter(LowcostCarriersFilter::class.java)

    private val alliancesFilters: AlliancesFilterGroup
        get() = checkNotNull(ticketFilters.findFilter(AlliancesFilterGroup::class.java))

    /**
     * A fresh wrapper is built on each access from the current carrier and alliance child filters,
     * under the fixed id "filters".
     */
    private val allFilters: NoOpFilterGroup<Ticket, SerializableFilterWithoutParams<Ticket>>
        get() = NoOpFilterGroup(airlineFilters.childFilters + alliancesFilters.childFilters, id = "filters")

    private val lowCostFilters: NoOpFilterGroup<Ticket, CarrierFilter>
        get() {
            // Derived from the carriers group rather than from LowcostCarriersFilter; it is used
            // only when search v3 is off.
            val onlyLowCostFilters = airlineFilters.childFilters.filter { it.carrier.isLowcost }
            return NoOpFilterGroup(
                childFilters = onlyLowCostFilters,
                id = "low_cost_filters",
            )
        }
    /**
     * Carriers and alliances are snapshotted together, and only if they were active when the
     * picker opened; revert restores this snapshot into the same group.
     */
    private val snapshot = allFilters.let {
        // Evaluated once at construction; later reads of allFilters see newer child lists, but
        // this snapshot stays as it was taken.
        when {
            it.isEnabled -> it.takeSnapshot()
            else -> null
        }
    }

    /**
     * Restores without first calling canBeRestoredFromSnapshot; with no snapshot, the combined
     * carrier and alliance filters are reset.
     */
    override fun revertChangedFilters() {
        snapshot
            ?.let { allFilters.restoreStateFromSnapshot(snapshot = it) }
            ?: allFilters.reset()
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        filtersRepository.observe(initialParams.searchSign)
            .map { convertToViewModel() }

    @Suppress("LongMethod")
    private fun convertToViewModel(): List<FiltersListItem> {
        val result = mutableListOf<FiltersListItem>()

        // Select-all covers carriers and alliances together, but not LowcostCarriersFilter.
        result.add(FiltersListItem.SelectAllFiltersItem(allFilters))

        addLowcostItems(result)

        result.add(
            FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_alliances)),
        )

        val alliancesItems = alliancesFilters.childFilters
            .sortedWith(compareBy { it.allianceName })
            .map {
                FiltersListItem.AllianceFilterItem(it, allianceName = it.allianceName)
            }
        result.addAll(alliancesItems)

        result.add(
            FiltersListItem.FilterSectionHeader(res.getString(R.string.filters_title_section_airlines)),
        )

        // compareBy orders null names before all others, and orEmpty below then shows such
        // carriers with an empty name.
        val airlineItems = airlineFilters.childFilters
            .sortedWith(compareBy { it.carrier.name.default })
            .map {
                FiltersListItem.AirlineFilterItem(
                    carrierFilter = it,
                    iataCode = it.carrier.code,
                    airlineName = (it.carrier.name.default).orEmpty(),
                )
            }
        result.addAll(airlineItems)

        return result
    }

    /**
     * Only when v3 is off does this cascade to the carriers whose allianceName equals name; with
     * v3 on, the call changes no carriers.
     */
    override fun setAllianceChecked(name: String, checked: Boolean) {
        if (!SearchABTestConfig.isV3Enabled) {
            airlineFilters.childFilters
                .asSequence()
                .filter { it.carrier.allianceName == name }
                .forEach { it.isEnabled = checked }
        }
    }

    /**
     * Enables or disables each carrier and alliance child filter; LowcostCarriersFilter is not
     * touched.
     */
    override fun checkAllItems(checked: Boolean) {
        allFilters.childFilters.forEach { it.isEnabled = checked }
    }

    /**
     * With v3 on, this flips the single dedicated filter, and nothing happens if that filter is
     * absent; otherwise it sets every low-cost carrier in the carriers group.
     */
    override fun checkLowcosters(checked: Boolean) {
        if (isSearchV3Enabled()) {
            lowcostCarriersFilter?.isEnabled = checked
        } else {
            airlineFilters.childFilters.asSequence()
                .filter { it.carrier.isLowcost }
                .forEach { it.isEnabled = checked }
        }
    }

    private fun addLowcostItems(result: MutableList<FiltersListItem>) {
        // The local copy lets the nullable getter result be smart-cast after the null check and
        // avoids another repository lookup.
        val lowcostCarriersFilter = lowcostCarriersFilter

        // The v3 row appears only when the dedicated filter exists and its state is AVAILABLE; its
        // checked flag mirrors that filter's isEnabled.
        if (isSearchV3Enabled()
            && lowcostCarriersFilter != null
            && lowcostCarriersFilter.state == Filter.State.AVAILABLE
        ) {
            val checkedObservable = lowcostCarriersFilter.observe().map { filter -> filter.isEnabled }
            result.add(FiltersListItem.SelectLowcostersItem(checkedObservable, withDivider = true))
        } else if (!isSearchV3Enabled() && lowCostFilters.childFilters.isNotEmpty()) {
            // The row is checked only when every low-cost carrier is enabled and at least one
            // exists: with 3 low-cost carriers and 2 enabled it emits false, and with all 3
            // enabled it emits true.
            val checkedObservable = lowCostFilters.observe().map { filter ->
                filter.enabledFilters().size == filter.childFilters.size && filter.enabledFilters().isNotEmpty()
            }
            result.add(FiltersListItem.SelectLowcostersItem(checkedObservable, withDivider = false))
        }
    }
}
