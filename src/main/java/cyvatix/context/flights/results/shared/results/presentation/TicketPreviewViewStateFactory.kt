/*
 * Turns a ticket into the view state of its results row. create asks CreateTicketPreviewUseCase
 * for a preview of the main proposal and derives footnotes from it once. It feeds that one list to
 * both the itinerary and the footnote list, and maps price, badge, subscribe button and informers
 * from the same preview. One object serves as dependencies for the itinerary and informer mappers,
 * holding the string provider and the locale-bound formatters built once per factory. createBrand
 * wraps a create result without a subscription state.
 */
package cyvatix.context.flights.results.shared.results.presentation

import com.jetradar.utils.resources.StringProvider
import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.results.shared.results.domain.ticket.CreateTicketPreviewUseCase
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.delegate.createFootnotes
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreviewConfig
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.footnotes.FootnotesViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.header.SubscribeButtonViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers.InformersViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers.InformersViewStateMapperDependencies
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.ItineraryViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.ItineraryViewStateMapperDependencies
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.ShortDurationFormatter
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.formatter.numerical.PriceFormatter
import cyvatix.shared.price.domain.entity.CurrencyCode
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.cyvatix.core.strings.R

/**
 * Builds the results rows of tickets from their main proposals' previews.
 */
class TicketPreviewViewStateFactory(
    private val createTicketPreview: CreateTicketPreviewUseCase,
    private val priceFormatter: PriceFormatter,
    stringProvider: StringProvider,
    locale: Locale,
) {

    /**
     * Implements both mapper dependency interfaces in one object, so the itinerary and informer
     * mappers share the same provider and formatters. The formatters use the locale given to the
     * constructor.
     */
    private val dependencies = object : ItineraryViewStateMapperDependencies, InformersViewStateMapperDependencies {
        override val stringProvider = stringProvider
        override val shortDurationFormatter = ShortDurationFormatter(stringProvider)
        // Gives 24-hour hours and minutes, e.g. 07:05 for five past seven in the morning.
        override val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", locale)
        // Gives short weekday, unpadded day and short month, e.g. "Fri, 3 Mar" for a Friday, 3
        // March, in an English locale.
        override val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, d MMM", locale)
    }

    /**
     * isSoft is copied into the view state unchanged. subscriptionState may be null and goes
     * straight to the preview use case.
     */
    fun create(
        ticket: Ticket,
        passengers: Passengers,
        subscriptionState: TicketSubscriptionState?,
        isSoft: Boolean,
    ): TicketPreviewViewState {
        // Always previews the main proposal, not selected, with subscription enabled and sharing
        // disabled.
        val preview = createTicketPreview(
            ticket = ticket,
            proposal = ticket.proposals.main,
            isSelected = false,
            passengers = passengers,
            subscriptionState = subscriptionState,
            config = TicketPreviewConfig(isSubscriptionEnabled = true, isSharingEnabled = false),
        )
        // Computed once and shared by the itinerary and the footnote list below.
        val footnotes = preview.createFootnotes()
        // Titles and dates tell the segments of a multi-segment ticket apart.
        val isMultiSegment = preview.segments.size > 1
        // The price is the preview's total for all passengers, formatted in the preview price's
        // currency. The badge is null when there is none, or when a server badge has no title.
        return TicketPreviewViewState(
            sign = preview.signature,
            isSoft = isSoft,
            price = priceFormatter.format(preview.price.forAll, CurrencyCode.from(preview.price.currency)),
            badge = preview.badge?.text,
            subscribeButton = SubscribeButtonViewState(preview.subscriptionState),
            informers = InformersViewState(preview.informers, dependencies),
            itinerary = ItineraryViewState(preview.segments, footnotes, isMultiSegment, isMultiSegment, dependencies),
            footnotes = FootnotesViewState(footnotes),
        )
    }

    /**
     * The brand row never has a subscription state and is never soft.
     */
    fun createBrand(ticket: Ticket, passengers: Passengers): BrandTicketPreviewViewState =
        BrandTicketPreviewViewState(ticket.signature, create(ticket, passengers, subscriptionState = null, isSoft = false))

    /**
     * A server badge shows its title as raw text, or nothing when the title is null. Each client
     * badge maps to its own string resource.
     */
    private val Badge.text: TextModel?
        get() = when (this) {
            is Badge.Server -> title?.let { TextModel.Raw(it) }
            is Badge.Client.Cheapest -> TextModel.Res(R.string.results_ticket_badge_cheapest)
            is Badge.Client.Fastest -> TextModel.Res(R.string.results_ticket_badge_fastest)
            is Badge.Client.Direct -> TextModel.Res(R.string.results_ticket_badge_direct)
            is Badge.Client.SightseeingLayover -> TextModel.Res(R.string.results_ticket_badge_sightseeing_layover)
            is Badge.Client.Advert -> TextModel.Res(R.string.results_ticket_badge_advert)
        }
}
