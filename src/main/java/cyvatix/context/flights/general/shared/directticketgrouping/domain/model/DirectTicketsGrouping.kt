/*
 * The direct tickets of one search result grouped into per-carrier schedules, with at most one
 * ticket held apart as an exception.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.model

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultId

data class DirectTicketsGrouping(
    val resultId: SearchResultId,
    val exceptionItem: ExceptionItem?,
    val scheduleItems: List<DirectTicketsSchedule>,
) {

    /**
     * Each kind carries one ticket; the subclass tells which exception it is.
     */
    sealed class ExceptionItem {
        abstract val ticket: Ticket

        data class TransferExceptionItem(override val ticket: Ticket) : ExceptionItem()

        data class DifferentCarriersExceptionItem(override val ticket: Ticket) : ExceptionItem()
    }
}
