/*
 * Maps a technical stop to an airport from the given map plus an optional duration.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TechnicalStopDto
import cyvatix.context.flights.general.shared.engine.model.TechnicalStop
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata
import java.time.Duration

/**
 * A stop at an airport missing from the airports map is dropped.
 */
internal object TechnicalStopMapper {
    fun map(dto: TechnicalStopDto, airports: Map<LocationIata, Airport>): TechnicalStop? {
        // The raw code is wrapped as a LocationIata for the lookup; no fallback airport is built.
        val airport = airports[LocationIata(dto.airport)] ?: return null
        // The duration is read as whole seconds, so 5400 gives 1 h 30 min; missing seconds leave
        // it null.
        return TechnicalStop(airport = airport, duration = dto.durationSeconds?.let(Duration::ofSeconds))
    }
}
