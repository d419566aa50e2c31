/*
 * Reports a statistics event when the first ten tickets of a search differ from the last ten
 * reported for the same search sign, and counts every call per sign. The two storages are keyed by
 * search sign. Cheapest-tickets storage holds the last reported summary, and arriving-counter
 * storage holds how many calls came before, which the event carries.
 */
package cyvatix.flights.search.statistics.usecase.track.common

import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.SearchFirstTicketsArrivedEvent
import cyvatix.flights.search.statistics.storage.ArrivingCounterStorage
import cyvatix.flights.search.statistics.storage.CheapestTicketsStorage

internal class TrackIfNeedSearchFirstTicketsArrivedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val arrivingCounterStorage: ArrivingCounterStorage,
    private val cheapestTicketsStorage: CheapestTicketsStorage
) {

    operator fun <T> invoke(searchSign: String, tickets: List<T>, mapAction: (T) -> SearchFirstTicketsArrivedEvent.SimplifiedTicket) {
        // Keeps the first ten tickets in the order given, so a shorter list gives a shorter
        // summary and an empty list gives an empty one.
        val ticketsSummary = tickets.take(10).map(mapAction)
        val cheapestTickets = cheapestTicketsStorage.getOrNull(searchSign)
        val arrivingCounter = arrivingCounterStorage.getOrNull(searchSign) ?: 0
        // Uses list equality, so the same simplified tickets in the same order send no event.
        if (cheapestTickets == null || cheapestTickets != ticketsSummary) {
            searchStatistics.trackEvent(
                SearchFirstTicketsArrivedEvent(
                    searchSign,
                    ticketsSummary,
                    arrivingCounter
                )
            )

            cheapestTicketsStorage.set(searchSign, ticketsSummary)
        }
        // Increments on every call, so the first event for a sign carries 0.
        arrivingCounterStorage.set(searchSign, arrivingCounter + 1)
    }

    companion object
}
