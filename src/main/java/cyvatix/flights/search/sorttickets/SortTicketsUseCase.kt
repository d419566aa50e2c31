/*
 * Orders tickets by the sort type that getSortingType gives on each call, through a comparator
 * built for that type and the complex-search flag.
 */
package cyvatix.flights.search.sorttickets

import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase

internal class SortTicketsUseCase(
    private val comparatorFactory: SortComparatorFactory,
    private val getSortingType: GetSortingTypeUseCase,
) {
    fun invoke(tickets: List<Ticket>, isComplexSearch: Boolean): List<Ticket> {
        val sortBy: SortType = getSortingType.invoke()
        // sortedWith returns a new list and keeps equal tickets in their input order.
        return tickets.sortedWith(comparatorFactory.create(sortBy, isComplexSearch))
    }
}
