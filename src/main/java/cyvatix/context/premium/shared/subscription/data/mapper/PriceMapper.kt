/*
 * Maps a price DTO to the shared Price, parsing the currency string with CurrencyCode.from.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.PriceDto
import cyvatix.shared.price.domain.entity.CurrencyCode
import cyvatix.shared.price.domain.entity.Price

object PriceMapper {

    fun Price(dto: PriceDto): Price = Price(value = dto.value, currencyCode = CurrencyCode.from(dto.currency))
}
