package cyvatix.context.flights.results.shared.results.presentation.viewstate.items

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.footnotes.FootnotesViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.header.subscribe.SubscribeButtonViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.InformersViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.ItineraryViewState
import cyvatix.library.android.resource.TextModel

/**
 * A ticket's row in the results; a soft ticket is one found without some of the filters.
 */
data class TicketPreviewViewState(
    val sign: TicketSign,
    val isSoft: Boolean,
    val price: String,
    val badge: TextModel?,
    val subscribeButton: SubscribeButtonViewState?,
    val informers: InformersViewState?,
    val itinerary: ItineraryViewState,
    val footnotes: FootnotesViewState,
)
