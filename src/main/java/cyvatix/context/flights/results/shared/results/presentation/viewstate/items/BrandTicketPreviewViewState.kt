package cyvatix.context.flights.results.shared.results.presentation.viewstate.items

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

/**
 * The advertised agency's ticket, shown above the results.
 */
data class BrandTicketPreviewViewState(
    val sign: TicketSign,
    val ticket: TicketPreviewViewState,
)
