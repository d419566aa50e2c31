package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.library.formatter.date.getTimeUTC

/**
 * A ticket's params that its showed and info-showed events send alike.
 */
internal val Ticket.airlines: List<CarrierIata> get() = allFlights.map { it.carrier.code }.distinct()

/**
 * Distinct gates of all proposals, in first-seen order.
 */
internal val Ticket.gateIds: List<GateId> get() = proposals.all.map { it.gateId }.distinct()

/**
 * True only when a baggage proposal exists and differs from the main one.
 */
internal val Ticket.isBaggageUpSellAvailable: Boolean get() = proposals.baggage.let { it != null && it != proposals.main }

/**
 * Second entry of the proposals' sorted unified prices, null with fewer than two proposals. Equal
 * prices are not merged.
 */
internal val Ticket.secondUnifiedPrice: Long?
    get() = proposals.all.map { it.unifiedPrice }.sorted().getOrNull(1)?.forAll?.toLong()

/**
 * Segment, then flight, then its [departure, arrival] local times as if they were UTC.
 */
internal val Ticket.flightsTimeBySegments: List<List<List<Long>>>
    get() = segments.map { segment ->
        segment.flights.map { flight ->
            listOf(flight.departureDateTime, flight.arrivalDateTime).map { it.toLocalDateTime().getTimeUTC() }
        }
    }

/**
 * Total layover time in whole minutes, 0 with no transfers.
 */
internal val Ticket.layoversLength: Long get() = allTransfers.sumOf { it.duration.toMinutes() }
