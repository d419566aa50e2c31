/*
 * Builds the direct-tickets grouping for the results from the search's filtered result. It asks
 * the grouping-state use case whether grouping applies, and groups the direct single-carrier
 * tickets by main operating carrier into schedules. It then picks an optional exception ticket and
 * decides whether rows start collapsed. GroupingViewStateMapper turns the resulting
 * DirectTicketsGrouping into the view state.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGroupingState
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.GetDirectTicketsGroupingStateUseCase
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractDirectSingleCarrierTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ExpandButtonState
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.GroupingViewStateMapper

class GetDirectTicketsGroupingViewStateUseCase(
    private val getFilteredSearchResult: GetFilteredSearchResultUseCase,
    private val getDirectTicketsGroupingState: GetDirectTicketsGroupingStateUseCase,
    private val extractDirectSingleCarrierTickets: ExtractDirectSingleCarrierTicketsUseCase,
    private val extractMinPriceTicket: ExtractMinPriceTicketUseCase,
    private val groupingViewStateMapper: GroupingViewStateMapper,
) {

    /**
     * Null while grouping is disabled for the search. The departure is the first segment's, the
     * return the second segment's, of each direct single-carrier ticket.
     */
    operator fun invoke(searchSign: SearchSign): DirectTicketsGroupingViewState? {
        // The filtered result, so schedules and the cheapest ticket both follow the current
        // filters.
        val result = getFilteredSearchResult(searchSign)
        val state = getDirectTicketsGroupingState(result)
        if (state == DirectTicketsGroupingState.DISABLED) return null
        // The direct single-carrier tickets are reused below to keep the exception ticket out of
        // the schedules.
        val directTickets = extractDirectSingleCarrierTickets(result.tickets)
        // groupBy keeps the first-seen carrier order and the ticket order within each carrier.
        // Each ticket needs at least one segment with at least one flight, since first() throws on
        // an empty list. A one-segment ticket gets a null return time.
        val schedules = directTickets.groupBy { it.mainOperatingCarrier }.map { (carrier, tickets) ->
            DirectTicketsSchedule(
                carrier = carrier,
                scheduleTickets = tickets.map { ticket ->
                    DirectTicketsSchedule.ScheduleTicketItem(
                        departureTime = ticket.segments.first().flights.first().departureDateTime,
                        returnTime = ticket.segments.getOrNull(1)?.flights?.first()?.departureDateTime,
                    )
                },
            )
        }
        // The cheapest ticket becomes an exception only in DIRECTS_WITH_CHEAPEST and only if it is
        // not already grouped. A direct one is shown as the different-carriers case, anything else
        // as a transfer. With no tickets, the exception is null.
        val exceptionItem = extractMinPriceTicket(result.tickets)
            ?.takeIf { state == DirectTicketsGroupingState.DIRECTS_WITH_CHEAPEST && it !in directTickets }
            ?.let { ticket ->
                if (ticket.isDirect) {
                    DirectTicketsGrouping.ExceptionItem.DifferentCarriersExceptionItem(ticket)
                } else {
                    DirectTicketsGrouping.ExceptionItem.TransferExceptionItem(ticket)
                }
            }
        // Collapsed as soon as one carrier has more than 4 tickets. For example, 5 and 2 give
        // COLLAPSED and show 4 and 2 rows, while exactly 4 stays HIDDEN.
        val expandButtonState = if (schedules.any { it.scheduleTickets.size > TICKETS_COUNT_LIMIT }) {
            ExpandButtonState.COLLAPSED
        } else {
            ExpandButtonState.HIDDEN
        }
        // The limit that decided the button state goes on with the grouping, so the item cuts rows
        // at the same count.
        return groupingViewStateMapper.map(
            grouping = DirectTicketsGrouping(result.id, exceptionItem, schedules),
            limit = TICKETS_COUNT_LIMIT,
            expandButtonState = expandButtonState,
        )
    }

    private companion object {
        /**
         * One cap used both for deciding collapse and for the rows shown while collapsed.
         */
        const val TICKETS_COUNT_LIMIT = 4
    }
}
