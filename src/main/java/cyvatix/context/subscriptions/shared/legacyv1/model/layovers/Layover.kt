package cyvatix.context.subscriptions.shared.legacyv1.model.layovers

import java.time.Duration
import java.time.LocalDateTime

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
