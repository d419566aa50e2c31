/*
 * Declares the contract that turns a ticket and one of its proposals into a TicketPreview.
 */
package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreview
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreviewConfig
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.flights.search.shared.searchparams.Passengers

interface CreateTicketPreviewUseCase {
    /**
     * subscriptionState may be null. TicketPreviewViewStateFactory always passes the ticket's main
     * proposal with isSelected false.
     */
    operator fun invoke(
        ticket: Ticket,
        proposal: Proposal,
        isSelected: Boolean,
        passengers: Passengers,
        subscriptionState: TicketSubscriptionState?,
        config: TicketPreviewConfig,
    ): TicketPreview
}
