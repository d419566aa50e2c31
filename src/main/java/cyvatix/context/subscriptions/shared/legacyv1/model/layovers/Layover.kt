package cyvatix.context.subscriptions.shared.legacyv1.model.layovers

import java.time.Duration
import java.time.LocalDateTime

/**
 * A stop between two flights: landed at [arrivalAirport] at the local time [arrival], leaving from
 * [departureAirport] after [duration], in the country [countryCode].
 */
data class Layover(
    val arrivalAirport: String,
    val departureAirport: String,
    val countryCode: String,
    val arrival: LocalDateTime,
    val duration: Duration,
    val isVisaRequired: Boolean,
    val isRecheckBaggage: Boolean,
    val hasTravelRestrictions: Boolean,
)
