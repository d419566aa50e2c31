/*
 * For every created search, watches its required tickets and hands each change to the handler as
 * an old/new pair.
 */
package cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.scope.SearchScopeObserver
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.ObserveRequiredTicketsUseCase

import io.reactivex.Completable

class RequiredTicketsSearchScopeObserver(
    private val observeRequiredTickets: ObserveRequiredTicketsUseCase,
    private val handleRequiredTicketsChangesUseCase: HandleRequiredTicketsChangesUseCase,
) : SearchScopeObserver {
    override fun onSearchCreated(sign: SearchSign): Completable =
        observeRequiredTickets(sign)
            .distinctUntilChanged { item -> item.map { it.sign }.toSet() }
            .scan { old, new ->
                handleRequiredTicketsChangesUseCase(
                    sign,
                    old,
                    new,
                )
                // Returning new makes it the old value for the next call. The first emission only
                // seeds scan and does not call the handler.
                new
            }.ignoreElements()
}
