/*
 * Maps ticket baggage to the statistics baggage option, copying count and weight from included
 * baggage.
 */
package cyvatix.context.flights.ticket.feature.details.domain.statistics.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.flights.search.statistics.params.BaggageOption

object BaggageOptionMapper {
    /**
     * Null unless baggage is included.
     */
    fun map(baggage: TicketBaggage): BaggageOption? =
        (baggage as? TicketBaggage.Included)?.let { BaggageOption(count = it.count, weight = it.weight) }
}
