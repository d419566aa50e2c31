/*
 * Maps the transfer exception, the cheapest ticket when it is not direct, to its view state of
 * carriers.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping.mapper

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ItemViewState
import cyvatix.context.flights.results.shared.directticketsgrouping.formatter.GroupingCarriersFormatter

class TransferItemViewStateMapper(
    private val carriersFormatter: GroupingCarriersFormatter,
) {

    /**
     * Same carrier extraction as the different-carriers mapper: every flight's carrier, distinct
     * in flight order, formatted into one string.
     */
    fun map(item: DirectTicketsGrouping.ExceptionItem.TransferExceptionItem): ItemViewState =
        ItemViewState.TransferItemViewState(
            carriers = carriersFormatter.format(item.ticket.allFlights.map { it.carrier }.distinct()),
        )
}
