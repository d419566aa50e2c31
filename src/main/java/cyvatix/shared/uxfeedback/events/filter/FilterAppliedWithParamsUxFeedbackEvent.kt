/*
 * Builds a flat string map for a filter-applied feedback event: the source under "0_service", then
 * one numbered entry for each applied filter.
 */
package cyvatix.shared.uxfeedback.events.filter

import cyvatix.shared.uxfeedback.events.domain.model.FilterType
import cyvatix.shared.uxfeedback.events.domain.model.FilterValue
import cyvatix.shared.uxfeedback.events.domain.model.FiltersAppliedSource

fun createFilterAppliedParams(
    filtersAppliedSource: FiltersAppliedSource,
    filtersApplied: List<Pair<FilterType, FilterValue>>
): Map<String, String> = buildMap {
    put("0_service", filtersAppliedSource.origin)
    filtersApplied.forEachIndexed { index, filter ->
        val (filterType, filterValue) = filter
        // Numbering starts at 1 because 0 holds the source. A filter at index 0 becomes
        // "1_filter_applied" with the value "type__value". Repeated filters keep separate entries.
        put("${index + 1}_filter_applied", "${filterType.origin}__${filterValue.origin}")
    }
}
