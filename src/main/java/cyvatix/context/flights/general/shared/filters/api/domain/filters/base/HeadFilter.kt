package cyvatix.context.flights.general.shared.filters.api.domain.filters.base

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.base.FilterGroup
import io.reactivex.Observable

/**
 * The filter tree of one search: [ticketFilters] keep or drop whole tickets, [proposalFilters]
 * keep or drop each ticket's proposals.
 */
class HeadFilter<T>(
    val ticketFilters: FilterGroup<T, Filter<T>>,
    val proposalFilters: FilterGroup<Proposal, Filter<Proposal>>,
) {

    /**
     * Whether any of the user's filters lets fewer tickets or proposals through than after a reset.
     */
    val isEnabled: Boolean get() = ticketFilters.isEnabled || proposalFilters.isEnabled

    /**
     * The [index]-th filter of [type] in the tree (e.g. the airports of the [index]-th segment).
     */
    fun <F : Filter<*>> findFilter(type: Class<F>, index: Int = 0): F? =
        (ticketFilters.flatten() + proposalFilters.flatten()).filterIsInstance(type).getOrNull(index)

    /**
     * `skip(1)` drops each group's first emission so only later changes come out.
     * [FiltersRepository.observe] prepends the current tree itself.
     */
    fun observe(): Observable<HeadFilter<T>> =
        Observable.merge(ticketFilters.observe().skip(1), proposalFilters.observe().skip(1)).map { this }

    /**
     * Both groups share one key space. On a clash, `+` keeps the proposal group's value.
     */
    fun takeSnapshot(): Map<String, Any> = ticketFilters.takeSnapshot() + proposalFilters.takeSnapshot()

    /**
     * Each group gets the whole map, ticket and proposal keys alike.
     */
    fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        ticketFilters.restoreStateFromSnapshot(snapshot)
        proposalFilters.restoreStateFromSnapshot(snapshot)
    }
}
