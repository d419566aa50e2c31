/*
 * Turns a ticket's itinerary into nested UTC timestamps for statistics: one list per segment, one
 * pair per flight step, each pair holding departure then arrival.
 */
package cyvatix.context.flights.ticket.feature.details.statistics.internal

import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.library.formatter.date.getTimeUTC

class GenerateFlightsTimeBySegmentsUseCase {

    operator fun invoke(ticket: Ticket): List<List<List<Long>>> {
        // Non-flight steps are skipped, but a segment with no flights still yields an empty inner
        // list, so outer indices stay aligned with itinerary segments.
        return ticket.itinerary.map { segment ->
            segment.steps
                .filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
                .map { step ->
                    listOf(
                        step.departureDateTime.getTimeUTC(),
                        step.arrivalDateTime.getTimeUTC()
                    )
                }
        }
    }
}
