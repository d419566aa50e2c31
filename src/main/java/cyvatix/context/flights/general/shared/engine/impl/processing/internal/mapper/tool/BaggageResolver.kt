/*
 * Reduces a baggage DTO to one of three Baggage states.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.BaggageDto
import cyvatix.context.flights.general.shared.engine.model.Baggage

/**
 * No baggage info means unknown; zero pieces means not included.
 */
internal object BaggageResolver {
    fun resolve(dto: BaggageDto?): Baggage = when {
        // The null check comes first, so the count is read only from a DTO that is present.
        dto == null -> Baggage.Unknown
        // Any count other than zero is carried into Included, with the weight as given.
        dto.count == 0 -> Baggage.NotIncluded
        else -> Baggage.Included(count = dto.count, weight = dto.weight)
    }
}
