/*
 * Maps each domain footnote one-to-one, keeping its order, into the footnotes view state through
 * FootnoteViewState.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.footnotes

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.footnotes.FootnotesViewState

fun FootnotesViewState(
    footnotes: List<TicketFootnote>,
): FootnotesViewState = FootnotesViewState(
    footnotes = footnotes.map(::FootnoteViewState),
)
