/*
 * One flight of a segment, with its dates, times and duration held as separate java.time values
 * rather than text.
 */
package cyvatix.explore.content.domain.model

import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

data class Flight(
    val originIata: String,
    val destinationIata: String,
    val duration: Duration,
    val departDate: LocalDate,
    val departTime: LocalTime,
    val arrivalDate: LocalDate,
    val arrivalTime: LocalTime,
    val flightNumber: String,
    val carrierCode: String,
    val aircraftCode: String,
)
