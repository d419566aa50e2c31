/*
 * One leg of an offer as sent: times as text, duration in seconds, then its layovers and flights.
 */
package cyvatix.explore.content.data.model.bestoffers

data class SegmentDto(
    val departDate: String,
    val departTime: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val durationSeconds: Int,
    val layovers: List<LayoverDto>,
    val flights: List<FlightDto>,
)
