package cyvatix.flights.search.statistics.storage

import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource
import cyvatix.flights.search.statistics.event.SearchFirstTicketsArrivedEvent

/**
 * The last tracked summary of the first tickets, per search.
 */
internal class CheapestTicketsStorage :
    LocalSearchSignedDataSource<List<SearchFirstTicketsArrivedEvent.SimplifiedTicket>>()
