package cyvatix.context.flights.general.shared.engine.internal.modeldelegate

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.model.Transfer
import java.time.Duration

/**
 * Count [Duration] of Ticket
 */
internal fun Ticket.calculateDuration(): Duration =
  segments.fold(Duration.ZERO) { acc, segment -> acc + segment.duration }

/**
 * Gather all flights from all segments in ticket
 */
public fun Ticket.extractAllFlights(): List<Flight> {
  // Keeps segment order, so flights of the first segment come first.
  val list = mutableListOf<Flight>()
  segments.forEach {
    list.addAll(it.flights)
  }
  return list
}

/**
 * Gather all transfers from all segments in ticket
 */
public fun Ticket.extractAllTransfers(): List<Transfer> {
  // Keeps segment order, so transfers of the first segment come first.
  val list = mutableListOf<Transfer>()
  segments.forEach {
    list.addAll(it.transfers)
  }
  return list
}

/**
 * Main operating carrier in ticket
 */
public fun Ticket.calculateMainOperatingCarrier(): Carrier =
  calculateMainFlight().carrier

/**
 * Main marketing carrier in ticket
 */
public fun Ticket.calculateMainMarketingCarrier(): Carrier? =
  proposals.main.flightTerms[calculateMainFlight().signature]?.marketingCarrier

/**
 * All ticket segments are direct.
 */
public fun Ticket.checkIsDirect(): Boolean =
  segments.all(TicketSegment::isDirect)

/**
 * All ticket segments is one carrier
 */
public fun Ticket.checkIsSingleCarrierPerSegment(): Boolean =
  segments.all(TicketSegment::isSingleCarrier)

/**
 * All flights is one carrier
 */
public fun Ticket.checkIsSingleCarrier(): Boolean =
  segments.all {
    // Checks every flight of the ticket, not just this segment, so the outer loop only repeats the
    // same check; an empty segment list gives true.
    allFlights.all { flight ->
      flight.carrier == mainOperatingCarrier || flight.carrier == mainMarketingCarrier
    }
  }

/**
 * All ticket and its proposals badges
 */
public fun Ticket.extractAllBadges(): List<Badge> =
  (badges + proposals.main.badges).sorted()

/**
 * Main badge for ticket
 */
public fun Ticket.extractMainBadge(): Badge? =
  allBadges.firstOrNull()

/**
 * Main flight chosen by longest [Duration]
 */
public fun Ticket.calculateMainFlight(): Flight =
  allFlights.maxByOrNull { Duration.between(it.departureDateTime, it.arrivalDateTime) }
    ?: error("Can't take max duration flight")
