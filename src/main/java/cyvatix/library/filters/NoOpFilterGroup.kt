package cyvatix.library.filters

import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.base.FilterGroup

/**
 * Groups filters that already belong to other groups, to change and observe them together; it
 * filters nothing itself.
 */
class NoOpFilterGroup<T, C : Filter<T>>(
    childFilters: List<C>,
    id: String,
) : FilterGroup<T, C>(id, childFilters) {

    /**
     * Always passes. Items are judged by the children's own groups.
     */
    override fun isPassed(item: T): Boolean = true
}
