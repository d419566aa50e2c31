/*
 * Turns a server price into cashback, or null.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.PriceDto
import cyvatix.context.flights.general.shared.engine.model.Cashback

internal object CashbackMapper {
    /**
     * A null dto gives null; otherwise the price is mapped with passengersCount.
     */
    fun map(dto: PriceDto?, passengersCount: Int): Cashback? = dto?.let { Cashback(PriceMapper.map(it, passengersCount)) }
}
