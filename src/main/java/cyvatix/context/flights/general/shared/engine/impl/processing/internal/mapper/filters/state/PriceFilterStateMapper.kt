/*
 * Copies price range DTOs from filter state into PriceItemFilterState objects, one per DTO and in
 * the same order.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.PriceItemFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.PriceItemFilterState

internal object PriceFilterStateMapper {
    fun map(dto: List<PriceItemFilterStateDto>): List<PriceItemFilterState> {
        // min and max pass through unchanged, with no conversion and no ordering check between
        // them.
        return dto.map { state ->
            PriceItemFilterState(
                min = state.min,
                max = state.max
            )
        }
    }
}
