/*
 * Converts flights between the engine model, the price-alert transfer form and the legacy model.
 * from flattens an engine flight into codes and ISO strings, and to parses those strings back into
 * a legacy flight.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight as SubscriptionFlight
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.FlightSubscriptionDataDto
import java.time.ZonedDateTime

internal object FlightSubscriptionDataDtoMapper {

    /**
     * Date-times go through toOffsetDateTime, so the text keeps the offset but has no zone ID. For
     * example, a departure at 10:00 in a +03:00 zone is written ending in T10:00+03:00.
     */
    fun from(flight: Flight): FlightSubscriptionDataDto = FlightSubscriptionDataDto(
        departure = flight.origin.iata.value,
        arrival = flight.destination.iata.value,
        departureDateTime = flight.departureDateTime.toOffsetDateTime().toString(),
        arrivalDateTime = flight.arrivalDateTime.toOffsetDateTime().toString(),
        carrier = flight.carrier.code.value,
        number = flight.flightNumber.value,
    )

    /**
     * ZonedDateTime.parse accepts the offset-only text that from writes and gives a fixed-offset
     * zone. It throws DateTimeParseException on malformed text. The dto's carrier becomes the
     * operating carrier.
     */
    fun to(dto: FlightSubscriptionDataDto): SubscriptionFlight = SubscriptionFlight(
        departure = dto.departure,
        arrival = dto.arrival,
        departureDateTime = ZonedDateTime.parse(dto.departureDateTime),
        arrivalDateTime = ZonedDateTime.parse(dto.arrivalDateTime),
        operatingCarrier = dto.carrier,
        number = dto.number,
    )
}
