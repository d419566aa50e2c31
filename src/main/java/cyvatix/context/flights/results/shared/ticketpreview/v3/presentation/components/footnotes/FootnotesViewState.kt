/*
 * Holds the list of footnotes, kept in the given order.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.footnotes

data class FootnotesViewState(
    val footnotes: List<FootnoteViewState>,
)
