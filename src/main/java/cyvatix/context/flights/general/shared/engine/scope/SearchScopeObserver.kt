package cyvatix.context.flights.general.shared.engine.scope

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import io.reactivex.Completable

/**
 * Lives as long as one search: the engine subscribes to [onSearchCreated] when the search starts
 * and disposes it, then calls [onSearchRecycled], when the search is recycled.
 */
interface SearchScopeObserver {

    fun onSearchCreated(sign: SearchSign): Completable

    /**
     * The default does nothing, so an observer needs to override it only to release per-search
     * state.
     */
    fun onSearchRecycled(sign: SearchSign) {}
}
