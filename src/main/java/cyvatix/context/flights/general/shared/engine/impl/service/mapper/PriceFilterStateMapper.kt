/*
 * Copies each price range's min and max into a DTO unchanged. A null list gives null and the order
 * is kept.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.PriceItemFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.PriceItemFilterState

object PriceFilterStateMapper {

    fun map(
        priceFilterState: List<PriceItemFilterState>?,
    ) = priceFilterState?.map { PriceItemFilterStateDto(it.min, it.max) }
}
