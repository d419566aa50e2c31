/*
 * Converts and rounds the price with the ticket price use case, then formats the converted forAll
 * amount together with its currency.
 */
package cyvatix.context.flights.ticket.feature.proposals.adapter.data

import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.ConvertAndRoundTicketPriceUseCase
import cyvatix.shared.formatter.numerical.PriceFormatter
import cyvatix.shared.formatter.numerical.format
import cyvatix.shared.price.Price
import cyvatix.shared.price.domain.entity.CurrencyCode
import cyvatix.shared.price.domain.entity.Price as FormattedPrice

/**
 * A price as shown: in the user's currency, rounded and formatted.
 */
class GetConvertedPriceUseCase(
    private val convertAndRoundPrice: ConvertAndRoundTicketPriceUseCase,
    private val priceFormatter: PriceFormatter,
) {
    operator fun invoke(price: Price): String {
        val converted = convertAndRoundPrice(price)
        // Goes through the formatter's own Price entity, whose currency code is parsed from the
        // converted currency.
        return priceFormatter.format(FormattedPrice(value = converted.forAll, currencyCode = CurrencyCode.from(converted.currency)))
    }
}
