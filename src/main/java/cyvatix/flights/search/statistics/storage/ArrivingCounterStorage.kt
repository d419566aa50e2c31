package cyvatix.flights.search.statistics.storage

import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource

/**
 * How many times results arrived, per search.
 */
internal class ArrivingCounterStorage : LocalSearchSignedDataSource<Int>()
