/*
 * Converts a segment's flights to a DTO and back; on the way back each flight is rebuilt through
 * FlightSubscriptionDataDtoMapper and then receives a delay that FlightDelayMapper computes from
 * the flight before it.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight as SubscriptionFlight
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionSegmentDto

internal object TicketSubscriptionSegmentDtoMapper {

    fun from(flights: List<Flight>): TicketSubscriptionSegmentDto =
        TicketSubscriptionSegmentDto(
            flights = flights.map(FlightSubscriptionDataDtoMapper::from),
        )

    fun to(dto: TicketSubscriptionSegmentDto): List<SubscriptionFlight> =
        dto.flights
            .map { FlightSubscriptionDataDtoMapper.to(it) }
            .calculateDelays()

    // Sets each flight's delay relative to the flight before it
    private fun List<SubscriptionFlight>.calculateDelays(): List<SubscriptionFlight> = apply {
        // The first flight has no predecessor, so its delay is left as built; with three flights,
        // the second and third get delays from the pairs first–second and second–third, set in
        // place on the returned list.
        forEachIndexed { index, flight ->
            getOrNull(index - 1)?.let { previous ->
                flight.delay = FlightDelayMapper.map(previous, flight)
            }
        }
    }
}
