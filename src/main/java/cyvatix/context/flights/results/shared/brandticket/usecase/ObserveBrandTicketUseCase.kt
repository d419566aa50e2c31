/*
 * Narrows the repository's stream for GooglePlacement.BrandTicket down to selected tickets.
 */
package cyvatix.context.flights.results.shared.brandticket.usecase

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.results.shared.brandticket.repository.BrandTicketDataRepository
import cyvatix.shared.ads.core.domain.entity.GooglePlacement
import cyvatix.shared.asyncresult.Success
import io.reactivex.Observable

/**
 * The brand ticket selected for the search's top placement, each time one is selected.
 */
class ObserveBrandTicketUseCase(
    private val repository: BrandTicketDataRepository,
) {
    /**
     * concatMapIterable turns each update into zero or one ticket. Non-Success results and Success
     * without a selected ticket emit nothing, so the stream stays silent until a ticket is chosen.
     */
    operator fun invoke(sign: SearchSign): Observable<Ticket> =
        repository.observe(sign, GooglePlacement.BrandTicket)
            .concatMapIterable { data -> listOfNotNull((data as? Success)?.invoke()?.selectedTicket) }
}
