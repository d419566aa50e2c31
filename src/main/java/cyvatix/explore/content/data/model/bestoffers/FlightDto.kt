/*
 * One flight of a segment as sent, with dates and times as separate texts and the duration in
 * seconds.
 */
package cyvatix.explore.content.data.model.bestoffers

data class FlightDto(
    val originIata: String,
    val destinationIata: String,
    val durationSeconds: Int,
    val departDate: String,
    val departTime: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val flightNumber: String,
    val operatingCarrier: String,
    val aircraftCode: String,
)
