/*
 * Builds a filter-applied feedback map that records only filter types, listing each distinct type
 * once after the source entry.
 */
package cyvatix.shared.uxfeedback.events.filter

import cyvatix.shared.uxfeedback.events.domain.model.FilterType
import cyvatix.shared.uxfeedback.events.domain.model.FilterValue
import cyvatix.shared.uxfeedback.events.domain.model.FiltersAppliedSource

fun createFilterAppliedTypeParams(
    filtersAppliedSource: FiltersAppliedSource,
    appliedFilters: List<Pair<FilterType, FilterValue>>
): Map<String, String> = buildMap {
    put("0_service", filtersAppliedSource.origin)
    // Filter types [A, B, A] become {A, B}, which gives "1_filter_applied"=A and
    // "2_filter_applied"=B.
    appliedFilters.extractFilterTypes().forEachIndexed { index, filterType ->
        put("${index + 1}_filter_applied", filterType.origin)
    }
}

fun List<Pair<FilterType, FilterValue>>.extractFilterTypes(): Set<FilterType> =
    map { it.first }.toSet()
