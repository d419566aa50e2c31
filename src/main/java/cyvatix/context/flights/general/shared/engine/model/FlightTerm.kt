/*
 * Fare terms of one flight in a proposal, found in Proposal.flightTerms under the flight's sign.
 * Baggage and handbags are Baggage values that are never null, while seats, marketing carrier and
 * the four penalty prices may each be null.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.FlightTermCode
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.price.Price

data class FlightTerm(
    val code: FlightTermCode,
    val tripClass: TripClass,
    val seatsAvailable: Int?,
    val marketingCarrier: Carrier?,
    val baggage: Baggage,
    val handbags: Baggage,
    val isCharter: Boolean,
    val returnBeforePenalty: Price?,
    val returnAfterPenalty: Price?,
    val changeBeforePenalty: Price?,
    val changeAfterPenalty: Price?,
    val tags: List<FlightTermTag>,
)
