/*
 * Translates the engine's baggage allowance into the ticket model one to one, carrying count and
 * weight over for included baggage.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.baggage

import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage

class BaggageMapper {
    /**
     * The when has no else, so a new engine case stops compilation here.
     */
    operator fun invoke(baggage: Baggage): TicketBaggage = when (baggage) {
        Baggage.Unknown -> TicketBaggage.Unknown
        Baggage.NotIncluded -> TicketBaggage.NotIncluded
        is Baggage.Included -> TicketBaggage.Included(baggage.count, baggage.weight)
    }
}
