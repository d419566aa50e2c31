/*
 * Turns the user's price filter into the one-range list the ticket service request takes,
 * converting both bounds from the default currency when search v3 is on.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PriceFilter
import cyvatix.context.ticket.shared.service.type.FloatRange
import cyvatix.shared.priceutils.CurrencyPriceConverter

object PriceFilterRangeMapper {

    /**
     * Null unless the user narrowed the price; search v3 sends the range in the user's currency.
     */
    fun PriceFilterRange(
        priceFilter: PriceFilter?,
        isSearchV3Enabled: Boolean,
        currencyPriceConverter: CurrencyPriceConverter,
    ): List<FloatRange>? = priceFilter?.takeIf { it.isEnabled }?.let { filter ->
        val (min, max) = listOf(filter.selectedMinPrice, filter.selectedMaxPrice)
            .map { if (isSearchV3Enabled) currencyPriceConverter.convertFromDefault(it) else it }
        // The destructuring takes the converted min and max in that order, so the list always
        // holds exactly this one range.
        listOf(FloatRange(min = min, max = max))
    }
}
