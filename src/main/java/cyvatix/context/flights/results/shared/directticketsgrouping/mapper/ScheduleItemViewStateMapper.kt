/*
 * Maps one carrier's direct-ticket schedule to the row view state that DirectTicketsGroupingItem
 * renders.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping.mapper

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ItemViewState
import cyvatix.context.flights.results.shared.directticketsgrouping.formatter.GroupingCarriersFormatter

class ScheduleItemViewStateMapper(
    private val scheduleViewStateMapper: ScheduleViewStateMapper,
    private val carriersFormatter: GroupingCarriersFormatter,
) {

    /**
     * The carrier goes through the same GroupingCarriersFormatter as the exception mappers, and
     * the times through ScheduleViewStateMapper. The row list stays whole here and is cut only at
     * display time when collapsed.
     */
    fun map(schedule: DirectTicketsSchedule): ItemViewState =
        ItemViewState.ScheduleItemViewState(
            carrier = carriersFormatter.format(schedule.carrier),
            schedule = scheduleViewStateMapper.map(schedule.scheduleTickets),
        )
}
