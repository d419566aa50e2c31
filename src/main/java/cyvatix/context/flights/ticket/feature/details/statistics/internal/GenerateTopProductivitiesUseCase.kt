/*
 * Builds statistics entries, each pairing an offer's gate id with its unified price's forAll
 * value. toLong drops the fraction, so 99.9 becomes 99.
 */
package cyvatix.context.flights.ticket.feature.details.statistics.internal

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.flights.search.statistics.model.TopProductivity

class GenerateTopProductivitiesUseCase {
    /**
     * The best offer and, when there is one, the runner-up.
     */
    operator fun invoke(bestOffer: TicketOffer, secondBestOffer: TicketOffer?): List<TopProductivity> =
        listOfNotNull(bestOffer, secondBestOffer).map { TopProductivity(it.gateInfo.id.value, it.unifiedPrice.forAll.toLong()) }
}
