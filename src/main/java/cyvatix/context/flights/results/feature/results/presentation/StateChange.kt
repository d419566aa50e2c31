/*
 * Placeholders, no results and too-strict filters each replace the list content. InvalidateContent
 * carries the tickets and per-ticket alert states the list is rebuilt from, and
 * UpdateDirectionSubscription changes only the direction alert state.
 */
package cyvatix.context.flights.results.feature.results.presentation

import cyvatix.context.flights.general.shared.engine.model.Meta
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState

sealed class StateChange : ResultsEffect {

    object ShowPlaceholders : StateChange()

    object ShowNoResults : StateChange()

    data class ShowFiltersTooHard(val meta: Meta) : StateChange()

    /**
     * The view model keeps the latest copy and reduces copies with updated subscriptionStates to
     * redraw alert states.
     */
    data class InvalidateContent(
        val tickets: List<Ticket>,
        val hasHeader: Boolean,
        val resetViewHolders: Boolean,
        val hasSoftFilters: Boolean,
        val subscriptionStates: Map<TicketSign, TicketSubscriptionState>,
        val meta: Meta,
        val softTickets: List<Ticket>,
    ) : StateChange()

    /**
     * Produced by the direction flows in the view model.
     */
    data class UpdateDirectionSubscription(val state: DirectionSubscriptionState) : StateChange()
}
