/*
 * Builds the tickets a search must keep and passes them to the add step: tickets matching the
 * search's subscriptions are tagged SUBSCRIPTIONS, and the optional selected ticket is tagged
 * SELECTED_AND_NEED_TO_OPEN.
 */
package cyvatix.context.flights.general.shared.starter.domain.usecase

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.AddRequiredTicketsUseCase

internal class UpdateRequiredTicketsUseCase(
    private val getSubscribedTicketsBySearchParams: GetSubscribedTicketsBySearchParamsUseCase,
    private val addRequiredTickets: AddRequiredTicketsUseCase,
    private val getSearchParams: GetSearchParamsUseCase
) {

    operator fun invoke(
        searchSign: SearchSign,
        selectedTicketSign: TicketSign?
    ) {
        val searchParams = getSearchParams(searchSign)
        val selectedTicket = selectedTicketSign?.let {
            RequiredTicket(sign = it, reason = RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN)
        }
        val subscribedTickets = getSubscribedTicketsBySearchParams(searchParams)
            .map { RequiredTicket(sign = it, reason = RequiredTicketReason.SUBSCRIPTIONS) }
        // Adding a nullable item to the list gives a list of nullable items, and filterNotNull
        // then drops the selected entry when no sign was given. A ticket that is both subscribed
        // and selected stays in twice, once per reason.
        val requiredTickets = (subscribedTickets + selectedTicket).filterNotNull()

        // With no subscriptions and no selection, the add step is not called at all.
        if (requiredTickets.isNotEmpty()) {
            addRequiredTickets(
                searchSign = searchSign,
                requiredTickets = requiredTickets
            )
        }
    }
}
