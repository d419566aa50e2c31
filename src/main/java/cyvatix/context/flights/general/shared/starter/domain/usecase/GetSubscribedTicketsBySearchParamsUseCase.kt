package cyvatix.context.flights.general.shared.starter.domain.usecase

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.flights.search.shared.searchparams.SearchParams

/**
 * The tickets the user subscribed to (price alerts) among searches with these params.
 */
fun interface GetSubscribedTicketsBySearchParamsUseCase {
    operator fun invoke(searchParams: SearchParams): List<TicketSign>
}
