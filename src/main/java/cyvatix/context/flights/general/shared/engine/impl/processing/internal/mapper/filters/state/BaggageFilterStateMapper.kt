/*
 * Turns baggage filter ids into BaggageFilterState values by matching each id against a constant's
 * serialName; ids with no matching constant are skipped, while order and duplicates are kept.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.model.filters.state.BaggageFilterState

internal object BaggageFilterStateMapper {
    fun map(dto: List<String>): List<BaggageFilterState> {
        return dto.mapNotNull { baggageFilterId ->
            BaggageFilterState
                .values()
                .find { baggageFilterState ->
                    baggageFilterState.serialName == baggageFilterId
                }
        }
    }
}
