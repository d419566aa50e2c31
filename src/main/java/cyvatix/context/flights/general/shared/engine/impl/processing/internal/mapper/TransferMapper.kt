/*
 * Builds a transfer from its DTO and the two flights around it. Transfer tags are mapped, unknown
 * tags are dropped, and visa-required tags are removed. The transfer's place and duration come
 * from the flights, not from the DTO.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTransfer
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferDto
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.context.flights.general.shared.engine.model.tags.mapper.TransferTagMapper
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata
import java.time.Duration

internal object TransferMapper {
    /**
     * The duration runs from the earlier flight's arrival to the next flight's departure, so
     * arriving at 10:00 and leaving at 12:30 gives PT2H30M. Origin and destination can be
     * different airports when the connection changes airport.
     */
    fun map(
        dto: TransferDto,
        flightBefore: Flight,
        flightAfter: Flight,
        airports: Map<LocationIata, Airport>
    ): Transfer = MutableTransfer(
        tags = dto.tags
            .orEmpty()
            .mapNotNull(TransferTagMapper::map)
            .excludeDeprecated(),
        duration = Duration.between(flightBefore.arrivalDateTime, flightAfter.departureDateTime),
        origin = flightBefore.destination,
        destination = flightAfter.origin
    )

    /**
     * Filter deprecated VISA_REQUIRED tag.
     */
    fun List<TransferTag>.excludeDeprecated(): List<TransferTag> {
        // Every `VisaRequired` tag is removed, and the remaining tags keep their order.
        return filterNot { it is TransferTag.VisaRequired }.toMutableList()
    }
}
