package cyvatix.context.flights.general.shared.filters.api.data

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource
import io.reactivex.Observable

/**
 * The filter tree of each search.
 */
class FiltersRepository {

    private val filters = LocalSearchSignedDataSource<HeadFilter<Ticket>>()

    fun get(sign: SearchSign): HeadFilter<Ticket> = filters.get(sign)

    fun getOrNull(sign: SearchSign): HeadFilter<Ticket>? = filters.getOrNull(sign)

    fun set(sign: SearchSign, headFilter: HeadFilter<Ticket>) = filters.set(sign, headFilter)

    /**
     * The search's tree now and after each change of it or of any of its filters.
     */
    fun observe(sign: SearchSign): Observable<HeadFilter<Ticket>> =
        filters.observe(sign).switchMap { it.observe().startWith(it) }

    /**
     * Drops the search's tree; a later result for the same sign builds a fresh one.
     */
    fun recycle(sign: SearchSign) = filters.recycle(sign)
}
