/*
 * Builds a DirectionSubscriptionDto from search parameters by copying passenger counts and the
 * trip class value, wrapping the minimum price with its host in a PriceDto, and converting each
 * search segment in order through the injected segment mapper.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.DirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.PriceDto
import cyvatix.flights.search.shared.searchparams.SearchParams

internal class DirectionSubscriptionDtoMapper(
    private val priceAlertSegmentDtoMapper: PriceAlertSegmentDtoMapper,
) {

    /**
     * Flexibility is passed through as given, so a null here stays null in the DTO.
     */
    fun map(
        searchParams: SearchParams,
        flexibility: Int?,
        minPrice: Long,
        host: String,
    ): DirectionSubscriptionDto {
        return DirectionSubscriptionDto(
            passengersAdults = searchParams.passengers.adults,
            passengersChildren = searchParams.passengers.children,
            passengersInfants = searchParams.passengers.infants,
            tripClass = searchParams.tripClass.value,
            flexibility = flexibility,
            minPrice = PriceDto(minPrice, host),
            segments = searchParams.segments.map(priceAlertSegmentDtoMapper::from)
        )
    }
}
