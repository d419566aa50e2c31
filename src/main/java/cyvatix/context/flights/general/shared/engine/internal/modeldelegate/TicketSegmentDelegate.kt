package cyvatix.context.flights.general.shared.engine.internal.modeldelegate

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import java.time.Duration

/**
 * Count [Duration] of a segment
 */
internal fun TicketSegment.countDuration(): Duration =
  Duration.between(flights.first().departureDateTime, flights.last().arrivalDateTime)

/**
 * One flight in segment
 */
public fun TicketSegment.checkIsDirect(): Boolean =
  flights.size == 1

/**
 * Check whether flights inside segment are of one carrier.
 */
public fun TicketSegment.checkIsSingleCarrier(): Boolean =
  flights.distinctBy(Flight::carrier).size == 1
