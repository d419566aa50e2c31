/*
 * Collaborators the ticket screen looks up from the dependencies provider. Shared use cases are
 * exposed as properties, and factories build the ones bound to one search sign or one ticket sign.
 */
package cyvatix.context.flights.ticket.feature.details.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.ticket.feature.agencies.viewstate.AgenciesViewStateBuilder
import cyvatix.context.flights.ticket.feature.bankcardschooser.action.handler.BankCardCheckedActionHandler
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.GetBankCardsStateUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.RecalculateExcludedBankCardsUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.BankCardsChooserViewStateBuilder
import cyvatix.context.flights.ticket.feature.details.domain.statistics.TrackBookingRedirectStartedEventUseCase
import cyvatix.context.flights.ticket.feature.details.features.downgrade.GetCheapestDowngradedOfferUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.TrackTicketSharingClickedUseCase
import cyvatix.context.flights.ticket.feature.proposals.adapter.data.GetConvertedPriceUseCase
import cyvatix.context.flights.ticket.feature.proposals.viewstate.ProposalsViewStateBuilder
import cyvatix.context.flights.ticket.feature.sharing.domain.usecase.ShouldShareTicketByImageUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.FindTicketBySignUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.GetSearchInfoUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.repository.TicketRepository
import cyvatix.context.flights.ticket.shared.details.model.domain.usecase.LoadTicketUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.usecase.UpdateTicketUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackTicketInfoShowedEventUseCase
import cyvatix.library.dependencies.Dependencies

internal interface TicketDependencies : Dependencies {
    /**
     * Source of the ticket state that the screen observes and renders.
     */
    val ticketRepository: TicketRepository
    /**
     * The screen starts this once per fresh creation and does not use its output; what gets drawn
     * comes from ticketRepository.
     */
    val loadTicket: LoadTicketUseCase
    val updateTicket: UpdateTicketUseCase
    val getSearchParams: GetSearchParamsUseCase
    /**
     * A null result makes the screen skip tracking the shown event.
     */
    val getSearchResultOrNull: GetSearchResultOrNullUseCase
    val findTicketBySign: FindTicketBySignUseCase
    val getConvertedPrice: GetConvertedPriceUseCase
    /**
     * Called with the filtered offers and whether the offer type is baggage. A null result means
     * no extra row.
     */
    val getCheapestDowngradedOffer: GetCheapestDowngradedOfferUseCase
    val trackTicketInfoShowed: TrackTicketInfoShowedEventUseCase
    val trackBookingRedirectStarted: TrackBookingRedirectStartedEventUseCase
    /**
     * Decides whether a share sends the link alone or the link with a generated image.
     */
    val shouldShareTicketByImage: ShouldShareTicketByImageUseCase
    val bankCardsChooserViewStateBuilder: BankCardsChooserViewStateBuilder
    val recalculateExcludedBankCards: RecalculateExcludedBankCardsUseCase

    /**
     * Each factory takes a sign, so every screen gets instances tied to its own search or ticket.
     */
    fun proposalsViewStateBuilder(searchSign: SearchSign): ProposalsViewStateBuilder

    fun agenciesViewStateBuilder(searchSign: SearchSign, isBaggageFilterEnabled: Boolean): AgenciesViewStateBuilder

    /**
     * Returns a use case that the screen invokes with no arguments to get search info at booking
     * time.
     */
    fun getSearchInfo(searchSign: SearchSign): GetSearchInfoUseCase

    /**
     * Returns a use case that the screen invokes right away, passing the search sign again.
     */
    fun trackTicketSharingClicked(searchSign: SearchSign): TrackTicketSharingClickedUseCase

    fun getBankCardsState(ticketSign: TicketSign): GetBankCardsStateUseCase

    fun bankCardCheckedActionHandler(ticketSign: TicketSign): BankCardCheckedActionHandler
}
