package cyvatix.context.flights.general.shared.engine.usecase.result

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * If a proposal has no terms for the flight, or its terms name no marketing carrier, the result
 * falls back to flight.carrier.
 */
class GetFlightMarketingCarrierUseCase {
    /**
     * The carrier that sells the flight under this proposal; the operating carrier when the
     * proposal names none.
     */
    operator fun invoke(proposal: Proposal, flight: Flight): Carrier =
        proposal.flightTerms[flight.signature]?.marketingCarrier ?: flight.carrier
}
