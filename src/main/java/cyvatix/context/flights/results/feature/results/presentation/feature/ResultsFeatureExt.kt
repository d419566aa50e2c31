package cyvatix.context.flights.results.feature.results.presentation.feature

import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState

import io.reactivex.Observable

/**
 * The flow should wait for at least one ticket to appear.
 */
internal fun <T : Any> Observable<T>.waitForTickets(state: Observable<ResultsViewState>): Observable<T> {
    // Items wait for the first state holding a ticket and pass at once after it; if tickets never
    // appear, nothing is emitted.
    val firstTicketsState = state
        .skipWhile { state ->
            state.content.let { it as? ResultsContentViewState.Items }
                ?.items
                ?.filterIsInstance<TicketPreviewViewState>()
                .orEmpty()
                .isEmpty()
        }
        .take(1)
        .cache()
    return delay { firstTicketsState }
}
