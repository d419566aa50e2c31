/*
 * Fare terms of one flight in a proposal. Fare code, trip class and the charter flag are required;
 * seats, marketing carrier, baggage and handbags may be null, and tariff info and tags default to
 * null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class FlightTermDto(
    val fareCode: String,
    val tripClass: String,
    val seatsAvailable: Int?,
    val marketingCarrierDesignator: CarrierDesignatorDto?,
    val baggage: BaggageDto?,
    val handbags: BaggageDto?,
    val isCharter: Boolean,
    val additionalTariffInfo: AdditionalTariffInfoDto? = null,
    val tags: List<String>? = null,
)
