/*
 * One flight leg with its signature, origin and destination, plus local date-time strings and Unix
 * timestamps for both departure and arrival. Carrier designator and equipment are required, and
 * tags defaults to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class FlightLegDto(
    val signature: String,
    val origin: String,
    val destination: String,
    val localDepartureDateTime: String,
    val departureUnixTimestamp: Long,
    val localArrivalDateTime: String,
    val arrivalUnixTimestamp: Long,
    val operatingCarrierDesignator: CarrierDesignatorDto,
    val equipment: EquipmentDto,
    val technicalStops: List<TechnicalStopDto>,
    val tags: List<String>? = null,
)
