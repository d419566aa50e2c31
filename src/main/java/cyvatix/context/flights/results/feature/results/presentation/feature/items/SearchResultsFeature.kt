/*
 * Turns a stream of search results and filters for one search sign into effects for the results
 * screen. observe emits placeholders first. It then pairs each qualifying update with the one
 * before it, looks up ticket subscription statuses, and hands both to buildStateChanges. That
 * method picks a no-results screen, a filters-too-hard screen, or a content refresh with an
 * optional scroll to top.
 */
package cyvatix.context.flights.results.feature.results.presentation.feature.items

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.context.flights.results.feature.results.domain.HasFiltersChangedUseCase
import cyvatix.context.flights.results.feature.results.domain.ObserveResultsAndFiltersUseCase
import cyvatix.context.flights.results.feature.results.domain.model.ResultsAndFilters
import cyvatix.context.flights.results.feature.results.presentation.ResultsEffect
import cyvatix.context.flights.results.feature.results.presentation.StateChange
import cyvatix.context.flights.results.feature.results.presentation.ViewEvent
import cyvatix.context.flights.results.feature.results.presentation.failOnError
import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsViewState
import cyvatix.context.flights.results.shared.results.domain.mapper.TicketSubscriptionState
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.context.subscriptions.shared.common.domain.ticket.GetTicketsSubscriptionStatusUseCase
import cyvatix.library.util.isNotNullNorEmpty
import cyvatix.library.util.zipWithPrevious

import io.reactivex.Observable
import io.reactivex.rxkotlin.flatMapIterable

import kotlinx.coroutines.rx2.rxSingle

internal class SearchResultsFeature(
    private val observeResultsAndFilters: ObserveResultsAndFiltersUseCase,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val hasFiltersChanged: HasFiltersChangedUseCase,
    private val defaultSortingType: SortType,
    private val getTicketsSubscriptionStatus: GetTicketsSubscriptionStatusUseCase,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
) {
    /**
     * Each update is paired with its predecessor, and the first one with an empty
     * ResultsAndFilters using the default sort, so hasFiltersChanged has something to compare.
     * concatMapSingle finishes each subscription lookup before taking the next update, which keeps
     * effects in arrival order, and flatMapIterable emits each effect on its own.
     */
    fun observe(
        sign: String,
        state: Observable<ResultsViewState>,
    ): Observable<ResultsEffect> {
        val resultsAndFilters = observeResultsAndFilters(sign)
            .skipWhile {
                // Updates are skipped while the filtered result is null or empty and the search
                // has not finished. After the first update passes, skipWhile lets every later one
                // through, even empty ones.
                it.filteredResult?.isEmpty() != false && it.status !is SearchStatus.Finished
            }
            .zipWithPrevious(ResultsAndFilters(sortingType = defaultSortingType))
            .filter { (_, current) -> current.pureResult?.getAllTickets().isNotNullNorEmpty() }
            .concatMapSingle { (previous, current) ->
                rxSingle { getTicketSubscriptionStates(sign, current.pureResult?.tickets.orEmpty()) }
                    .map { subscriptionStates ->
                        buildStateChanges(sign, previous, current, subscriptionStates)
                    }
            }
            .flatMapIterable()
        return resultsAndFilters
            .startWith(StateChange.ShowPlaceholders)
            .failOnError()
    }

    private fun buildStateChanges(
        sign: String,
        previous: ResultsAndFilters,
        current: ResultsAndFilters,
        subscriptionStates: Map<TicketSign, TicketSubscriptionState>,
    ): List<ResultsEffect> {
        val fullResult = current.pureResult
        val fullMeta = fullResult?.meta

        return if (fullResult != null && fullMeta != null) {
            val searchStatus = getSearchStatus(sign)
            // Required tickets come first, followed by the rest with the required ones removed,
            // e.g. tickets [A, B, C] with required [B] give [B, A, C].
            val oldTickets = fullResult.requiredTickets + fullResult.getTicketsWithoutRequired()
            val filteredResult = current.filteredResult
            val filteredTickets = filteredResult?.requiredTickets.orEmpty() +
                filteredResult?.getTicketsWithoutRequired().orEmpty()
            val softTickets = fullResult.softTickets
            val softTicketsIsEmpty = softTickets.isEmpty()
            val shouldShowNeverLanded =
                searchStatus.isFinished &&
                    oldTickets.isEmpty() &&
                    softTicketsIsEmpty
            // This applies only once the search has finished, and never-landed wins because it is
            // checked first. With v3 it reads the meta counts, e.g. 12 total, 0 filtered and no
            // soft tickets. Otherwise it compares the lists, e.g. 5 full tickets and 0 filtered.
            val shouldShowFiltersTooHard = searchStatus.isFinished && if (isSearchV3Enabled()) {
                fullMeta.filteredTicketsCount == 0 &&
                    fullMeta.totalTicketsCount > 0 &&
                    softTicketsIsEmpty
            } else {
                oldTickets.isNotEmpty() &&
                    filteredTickets.isEmpty()
            }

            when {
                shouldShowNeverLanded -> listOf(StateChange.ShowNoResults)
                shouldShowFiltersTooHard -> listOf(StateChange.ShowFiltersTooHard(meta = fullMeta))
                else -> {
                    // A filter change both resets view holders and adds a non-animated scroll to
                    // top. Without a change, only InvalidateContent is emitted.
                    val shouldScrollToTop = hasFiltersChanged(
                        prevState = previous,
                        newState = current,
                        searchStatus = searchStatus
                    )
                    val hasHeader = current.headFilter?.isEnabled ?: false
                    // If there is no filtered result here, checkNotNull throws
                    // IllegalStateException, and the exception becomes an error on the observed
                    // stream.
                    listOfNotNull(
                        StateChange.InvalidateContent(
                            tickets = checkNotNull(filteredResult).requiredTickets + filteredResult.getTicketsWithoutRequired(),
                            hasHeader = hasHeader,
                            resetViewHolders = shouldScrollToTop,
                            hasSoftFilters = filteredResult.isSoftFilters(),
                            subscriptionStates = subscriptionStates,
                            meta = fullMeta,
                            softTickets = softTickets,
                        ),
                        ViewEvent.ScrollToTop(animated = false).takeIf { shouldScrollToTop }
                    )
                }
            }
        } else {
            // Without a full result or its meta, the update yields no effects, so flatMapIterable
            // emits nothing for it.
            emptyList()
        }
    }

    /**
     * Statuses are fetched only for the signatures of the tickets passed in, which observe takes
     * from pureResult.tickets and not from the soft, brand or hidden-gates lists. If a sign
     * repeats, associate keeps the last entry.
     */
    private suspend fun getTicketSubscriptionStates(
        sign: String,
        tickets: List<Ticket>,
    ): Map<TicketSign, TicketSubscriptionState> {
        val ids = tickets.map { it.signature }
        return getTicketsSubscriptionStatus(sign, ids)
            .associate { (ticketSign, status) -> ticketSign to TicketSubscriptionState(status) }
    }

    private fun SearchResult.getTicketsWithoutRequired(): List<Ticket> = tickets - requiredTickets.toSet()
    /**
     * Used only by the filter in observe, so an update counts as having tickets if any group has
     * one, soft, brand and hidden-gates included.
     */
    private fun SearchResult.getAllTickets() = requiredTickets + tickets + softTickets + brandTickets.values + hiddenGatesTickets
}
