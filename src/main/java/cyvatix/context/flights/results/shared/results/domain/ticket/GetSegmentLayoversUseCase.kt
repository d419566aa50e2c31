/*
 * Flattens a segment's flights and transfers into the ordered layover list of a ticket preview,
 * interleaving technical stops and transfers in travel order.
 */
package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment.Layover

/**
 * zip pairs flight i with transfer i and drops any unpaired items. For example, three flights and
 * two transfers give the stops of flight 1, transfer 1, the stops of flight 2, transfer 2, then
 * the stops of flight 3.
 */
fun getSegmentLayovers(segment: TicketSegment): List<Layover> {
    return segment.flights.zip(segment.transfers).map { (flight, transfer) ->
        buildList<Layover> {
            addAll(flight.getAllTechnicalStops())

            add(
                element = Layover.Transfer(
                    cityName = transfer.origin.city.name,
                    duration = transfer.duration,
                    isShort = transfer.tags.contains(TransferTag.Short),
                    dangers = getTransferDangers(transfer.tags)
                )
            )
        }
    }.flatten() + segment.flights.last().getAllTechnicalStops()
}

/**
 * Maps each technical stop, in order, to a layover that carries only the city name of its airport.
 */
fun Flight.getAllTechnicalStops(): List<Layover.TechnicalStop> {
    return technicalStops.map { technicalStop ->
        Layover.TechnicalStop(cityName = technicalStop.airport.city.name)
    }
}
