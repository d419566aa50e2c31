/*
 * Builds the aircraft picker list for one search and edits that search's equipment filter group in
 * place. The group is resolved once at construction and snapshotted only if enabled;
 * revertChangedFilters restores that snapshot or resets the group. Each repository emission
 * rebuilds the list: a note, a select-all row, then aircraft rows with unknown types grouped last.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts

import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentsFilterGroup
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.shared.device.DeviceDataProvider
import io.reactivex.Observable
import ru.cyvatix.core.strings.R

internal class AircraftFiltersPickerInteractorV2(
    private val filtersRepository: FiltersRepository,
    private val initialParams: AircraftFiltersPickerInitialParams,
    deviceDataProvider: DeviceDataProvider,
) : AircraftFiltersPickerContract.Interactor {

    private val res = deviceDataProvider.resources
    /**
     * Throws IllegalStateException at construction if the search has no EquipmentsFilterGroup.
     */
    private val filters: EquipmentsFilterGroup =
        checkNotNull(
            filtersRepository.get(initialParams.searchSign)
                .findFilter(EquipmentsFilterGroup::class.java),
        )

    private var snapshot: Map<String, Any>? = if (filters.isEnabled) {
        filters.takeSnapshot()
    } else {
        null
    }

    /**
     * A non-null snapshot that fails canBeRestoredFromSnapshot leaves the group unchanged; only a
     * missing snapshot leads to reset.
     */
    override fun revertChangedFilters() {
        snapshot?.let {
            if (filters.canBeRestoredFromSnapshot(it)) {
                filters.restoreStateFromSnapshot(it)
            }
        } ?: filters.reset()
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        filtersRepository.observe(initialParams.searchSign)
            .map { createViewModel() }

    /**
     * Sets every aircraft child filter, known and unknown alike.
     */
    override fun checkAllAircrafts(checked: Boolean) {
        filters.childFilters.forEach { it.isEnabled = checked }
    }

    private fun createViewModel(): List<FiltersListItem> {
        val result = mutableListOf<FiltersListItem>()

        val title = res.getString(R.string.filters_note_title_aircrafts)
        val body = res.getString(R.string.filters_note_body_aircrafts)
        result.add(FiltersListItem.FilterNote(title, body))
        result.add(FiltersListItem.SelectAllFiltersItem(filters))

        result.add(FiltersListItem.FiltersSectionDivider)
        // Booleans sort false before true, so known aircraft come first and Unknown ones after,
        // each part ordered by name; for known A330 and B737 plus unknown X and Y the list ends
        // divider, A330, B737, divider, X, Y.
        filters.childFilters.sortedWith(compareBy<EquipmentFilter>({ it is EquipmentFilter.Unknown }, { it.name }))
            .forEach {
                // Unknown aircraft are separated from the known ones by a divider before the first one
                if (it is EquipmentFilter.Unknown &&
                    result.none { row -> row is FiltersListItem.AircraftFilterItem && row.filter is EquipmentFilter.Unknown }
                ) {
                    result.add(FiltersListItem.FiltersSectionDivider)
                }
                result.add(FiltersListItem.AircraftFilterItem(it, it.name))
            }

        return result
    }
}
