package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

/**
 * A subscribed ticket's flight; the date-times are ISO with the airports' offsets.
 */
data class FlightSubscriptionDataDto(
    val departure: String,
    val arrival: String,
    val departureDateTime: String,
    val arrivalDateTime: String,
    val carrier: String,
    val number: String,
)
