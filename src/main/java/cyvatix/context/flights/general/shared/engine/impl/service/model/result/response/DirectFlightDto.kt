/*
 * A carrier's entry in directFlights: its cheapest ticket and a schedule nested as a list of
 * lists.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class DirectFlightDto(
    val carrier: String,
    val cheapestTicket: TicketDto,
    val schedule: List<List<ScheduleDto>>,
)
