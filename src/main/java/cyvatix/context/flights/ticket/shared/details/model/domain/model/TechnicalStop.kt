/*
 * A technical stop as shown: its airport's IATA code and its city's name, null when unknown.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

data class TechnicalStop(
    val airportIata: String,
    val cityName: String?,
)
