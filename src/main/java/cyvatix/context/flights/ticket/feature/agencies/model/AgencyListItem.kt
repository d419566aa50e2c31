/*
 * Defines the agency list rows: a gate row with its position, offers and downgrade flag, and an
 * offer row for each priced offer. A gate row carries its own offer rows, so trimming offers means
 * copying the gate.
 */
package cyvatix.context.flights.ticket.feature.agencies.model

import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

sealed class AgencyListItem {

    data class GateViewModel(
        val gate: GateInfo,
        val position: Int,
        val offerViewModels: List<OfferViewModel>,
        val isDowngradedGate: Boolean,
        val isShowCashbackInformer: Boolean = false,
    ) : AgencyListItem()

    data class OfferViewModel(
        val offer: TicketOffer,
        val price: String,
    ) : AgencyListItem() {
        /**
         * Read from the wrapped offer on every access, so it always matches that offer.
         */
        val isCashbackAvailable: Boolean get() = offer.isCashbackAvailable
    }
}
