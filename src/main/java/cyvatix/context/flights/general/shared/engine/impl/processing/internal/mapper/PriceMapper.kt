package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.PriceDto
import cyvatix.shared.price.Price

/**
 * The server's amounts are already for all passengers, so the count doesn't change them.
 */
internal object PriceMapper {
    /**
     * passengersCount is ignored, hence the suppression. The value is stored as the total for all
     * passengers.
     */
    @Suppress("UNUSED_PARAMETER")
    fun map(dto: PriceDto, passengersCount: Int): Price = Price(forAll = dto.value, currency = dto.currencyCode)
}
