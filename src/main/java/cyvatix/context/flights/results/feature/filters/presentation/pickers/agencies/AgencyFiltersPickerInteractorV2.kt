/*
 * Builds the agency (gate) picker list for one search and edits that search's gate filter group in
 * place. The group is looked up once at construction and snapshotted then, but only if it is
 * enabled; revertChangedFilters uses that snapshot or resets the group. Each repository emission
 * rebuilds the whole list from the group's current state.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.agencies

import cyvatix.context.devsettings.shared.preferences.DevSettings
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GateFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GatesFilterGroup
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

internal class AgencyFiltersPickerInteractorV2(
    private val initialParams: AgencyFiltersPickerInitialParams,
    private val filtersRepository: FiltersRepository,
    devSettings: DevSettings,
) : AgencyFiltersPickerContract.Interactor {

    /**
     * checkNotNull throws IllegalStateException at construction if the search has no
     * GatesFilterGroup.
     */
    private val filters: GatesFilterGroup =
        checkNotNull(
            filtersRepository.get(
                initialParams.searchSign,
            ).findFilter(GatesFilterGroup::class.java),
        )

    /**
     * Read once, so changing the dev setting affects only a newly created interactor.
     */
    private val highlightAssistedAgencies: Boolean = devSettings.highlightAssistedAgenciesInFilters.value

    private var snapshot = if (filters.isEnabled) filters.takeSnapshot() else null

    /**
     * A snapshot that cannot be restored leaves the group unchanged, because the let block returns
     * Unit; reset runs only when snapshot is null.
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

    override fun checkAllAgencies(checked: Boolean) {
        filters.childFilters.forEach { it.isEnabled = checked }
    }

    private fun createViewModel(): List<FiltersListItem> {
        val result = mutableListOf<FiltersListItem>()
        result.add(FiltersListItem.SelectAllFiltersItem(filters))
        result.add(FiltersListItem.FiltersSectionDivider)

        val agencyFilterItems = filters.childFilters.sortedWith(compareBy { it.gate.name.default }).map(::toAgencyFilterItem)
        result.addAll(agencyFilterItems)

        return result
    }

    private fun toAgencyFilterItem(filter: GateFilter): FiltersListItem.AgencyFilterItem {
        val titleText = buildString {
            // The prefix symbol is added only for gates flagged isResponsible, and only with the
            // dev setting on.
            if (highlightAssistedAgencies && filter.gate.isResponsible) {
                append("\u26a1\ufe0f ")
            }
            append(filter.gate.name.default)
        }
        return FiltersListItem.AgencyFilterItem(
            filter = filter,
            title = titleText,
        )
    }
}
