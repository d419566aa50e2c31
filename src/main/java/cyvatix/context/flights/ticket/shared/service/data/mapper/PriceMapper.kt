/*
 * Copies the service price's value into forAll and its currency code unchanged.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.ticket.shared.service.ApiBletQuery
import cyvatix.shared.price.Price

object PriceMapper {
    fun Price(dto: ApiBletQuery.Price): Price = Price(forAll = dto.value, currency = dto.currency)
}
