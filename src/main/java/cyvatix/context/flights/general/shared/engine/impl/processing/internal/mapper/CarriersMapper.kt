/*
 * Builds carriers keyed by code, with their names localized in the given language.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AirlineDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

internal object CarriersMapper {
    /**
     * associate keeps the last airline for a repeated code.
     */
    fun map(sign: String, dto: List<AirlineDto>, language: String): Map<CarrierIata, Carrier> =
        dto.associate { airline ->
            val code = CarrierIataMapper.map(airline.iata)
            // The name goes through ContextStringMapper with the sign and language; the low-cost
            // flag and alliance name are copied as sent.
            code to Carrier(
                code = code,
                name = ContextStringMapper.map(sign, airline.name, language),
                isLowcost = airline.isLowcost,
                allianceName = airline.allianceName,
            )
        }
}
