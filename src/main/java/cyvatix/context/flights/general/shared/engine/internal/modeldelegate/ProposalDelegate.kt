/*
 * Derives proposal-level values from the per-flight terms: the seat count, the smallest baggage
 * and handbag allowance, a baggage flag, and a numeric order id.
 */
package cyvatix.context.flights.general.shared.engine.internal.modeldelegate

import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.modelids.OrderId

/**
 * Terms without a seat count are skipped. The result is null when no term reports seats; otherwise
 * it is the smallest count.
 */
public fun Proposal.calculateAvailableSeatsCount(): Int? =
  flightTerms.values.mapNotNull(FlightTerm::seatsAvailable).minOrNull()

/**
 * Throws when flightTerms is empty, because minOrNull then returns null.
 */
public fun Proposal.calculateMinBaggage(): Baggage =
  flightTerms.values.map(FlightTerm::baggage).minOrNull()
    ?: error("Can't find any baggage for flight terms")

public fun Proposal.calculateHasBaggage(): Boolean =
  minBaggage is Baggage.Included

/**
 * Uses the same ordering and fails the same way as the baggage minimum when flightTerms is empty.
 */
public fun Proposal.calculateMinHandbags(): Baggage =
  flightTerms.values.map(FlightTerm::handbags).minOrNull()
    ?: error("Can't find any baggage for flight terms")

/**
 * Order id is built from the numeric gate id and the last ":"-separated part of the proposal id
 */
public fun Proposal.createOrderId(): OrderId =
  OrderId(
    value = (gateId.value.toIntOrNull() ?: 0) * 100000 + id.value.split(":").last().toLong(),
  )
