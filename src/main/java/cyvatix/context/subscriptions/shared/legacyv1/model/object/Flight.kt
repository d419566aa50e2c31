package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

import java.time.Duration
import java.time.ZonedDateTime

/**
 * A flight of a legacy ticket between the airports [departure] and [arrival] (IATA codes), at
 * their local times.
 */
class Flight(
    val departure: String,
    val arrival: String,
    val departureDateTime: ZonedDateTime,
    val arrivalDateTime: ZonedDateTime,
    val operatingCarrier: String,
    val number: String,
) {
    /** The time on the ground since the segment's previous flight landed; null for its first. */
    var delay: Duration? = null

    /** The country code of [departure]. */
    var departureCountry: String = ""

    /**
     * Null until assigned; readers must tell null apart from an empty list, since both can occur.
     */
    var technicalStops: List<TechnicalStop>? = null
}
