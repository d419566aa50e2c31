/*
 * Converts search segments to and from the price-alert segment form. Place types are stored by
 * enum name and dates as ISO local dates.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.PriceAlertSegmentDto
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.time.LocalDate

class PriceAlertSegmentDtoMapper {

    /**
     * Types are written with name so that to can read them back with valueOf.
     */
    fun from(segment: Segment): PriceAlertSegmentDto = PriceAlertSegmentDto(
        origin = segment.origin.value,
        originType = segment.originType.name,
        destination = segment.destination.value,
        destinationType = segment.destinationType.name,
        date = segment.date.toString(),
    )

    companion object {
        // Sits in the companion so it can be called without an instance. valueOf throws
        // IllegalArgumentException on an unknown type name, and LocalDate.parse throws on a date
        // that is not yyyy-MM-dd.
        fun to(dto: PriceAlertSegmentDto): Segment = Segment(
            date = LocalDate.parse(dto.date),
            origin = LocationIata(dto.origin),
            originType = LocationType.valueOf(dto.originType),
            destination = LocationIata(dto.destination),
            destinationType = LocationType.valueOf(dto.destinationType),
        )
    }
}
