/*
 * Builds the view state for one direct-tickets grouping. An optional exception item is converted
 * by the transfer or different-carriers mapper according to its subtype and placed ahead of the
 * schedule items, each of which is converted by the schedule item mapper. The caller's limit and
 * expand-button state pass through unchanged.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping.mapper

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState

class GroupingViewStateMapper(
    private val scheduleItemMapper: ScheduleItemViewStateMapper,
    private val transferItemMapper: TransferItemViewStateMapper,
    private val differentCarriersItemMapper: DifferentCarriersItemViewStateMapper
) {

    fun map(
        grouping: DirectTicketsGrouping,
        limit: Int,
        expandButtonState: DirectTicketsGroupingViewState.ExpandButtonState
    ): DirectTicketsGroupingViewState {
        return DirectTicketsGroupingViewState(
            resultId = grouping.resultId,
            items = listOfNotNull(grouping.exceptionItem?.toViewState()) + grouping.scheduleItems.map(scheduleItemMapper::map),
            ticketsCountLimit = limit,
            expandButtonState = expandButtonState,
        )
    }

    private fun DirectTicketsGrouping.ExceptionItem.toViewState(): DirectTicketsGroupingViewState.ItemViewState {
        return when (this) {
            is DirectTicketsGrouping.ExceptionItem.TransferExceptionItem ->
                transferItemMapper.map(this)
            is DirectTicketsGrouping.ExceptionItem.DifferentCarriersExceptionItem ->
                differentCarriersItemMapper.map(this)
        }
    }
}
