/*
 * Picks the lowest-priced offer whose gate appears in the downgrade options, keeping only offers
 * with baggage included when baggage is selected.
 */
package cyvatix.context.flights.ticket.feature.details.features.downgrade

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

class GetCheapestDowngradedOfferUseCase(
    private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase,
) {

    operator fun invoke(allOffers: List<TicketOffer>, isBaggageSelected: Boolean): TicketOffer? {
        // If the options use case returns null, gates is null and invoke returns null without
        // looking at the offers.
        val gates = getGatesDowngradeOptions()?.gatesIds

        return gates?.let { gateIds ->
            allOffers
                .filter { it.gateInfo.id in gateIds }
                .run {
                    // If the filters leave nothing, minByOrNull returns null, for example when
                    // every matching gate lacks included baggage.
                    if (isBaggageSelected) filter { it.baggage is TicketBaggage.Included }
                    else this
                }
                .minByOrNull { it.unifiedPrice }
        }
    }
}
