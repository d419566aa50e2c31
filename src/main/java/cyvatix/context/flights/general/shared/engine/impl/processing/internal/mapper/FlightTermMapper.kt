/*
 * Builds a FlightTerm from a fare DTO, resolving the marketing carrier, baggage, trip class and
 * penalty prices through sibling mappers, and passing the given passenger count to every penalty
 * price conversion.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool.BaggageResolver
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.tool.CarrierExtractor
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightTermDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.model.FlightTermTag
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.FlightTermCode

internal object FlightTermMapper {

    fun map(
        dto: FlightTermDto,
        carriers: Map<CarrierIata, Carrier>,
        passengersCount: Int,
    ): FlightTerm {
        // Each of the four penalties is null when the additional tariff info, the specific rule or
        // its penalty is absent, and PriceMapper runs only when a penalty exists. The marketing
        // carrier is likewise null without a designator, while missing tags become an empty list
        // rather than null.
        return FlightTerm(
            code = FlightTermCode(dto.fareCode),
            tripClass = TripClassMapper.map(dto.tripClass),
            seatsAvailable = dto.seatsAvailable,
            marketingCarrier = dto.marketingCarrierDesignator?.let { CarrierExtractor.extract(it, carriers) },
            baggage = BaggageResolver.resolve(dto.baggage),
            handbags = BaggageResolver.resolve(dto.handbags),
            isCharter = dto.isCharter,
            returnBeforePenalty = dto.additionalTariffInfo?.returnBeforeFlight?.penalty?.let { PriceMapper.map(it, passengersCount) },
            returnAfterPenalty = dto.additionalTariffInfo?.returnAfterFlight?.penalty?.let { PriceMapper.map(it, passengersCount) },
            changeBeforePenalty = dto.additionalTariffInfo?.changeBeforeFlight?.penalty?.let { PriceMapper.map(it, passengersCount) },
            changeAfterPenalty = dto.additionalTariffInfo?.changeAfterFlight?.penalty?.let { PriceMapper.map(it, passengersCount) },
            tags = dto.tags?.map(::FlightTermTag).orEmpty(),
        )
    }
}
