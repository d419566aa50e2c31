/*
 * Turns subscription data into list texts: prices in one currency, routes with short dates, and
 * proposal segments into view states with local times, airports, total duration and a stop count
 * text. Both date formatters are built once per instance with the given locale.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.util

import android.content.res.Resources
import cyvatix.context.flights.results.shared.ticketpreview.model.SegmentViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.DurationViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.DurationViewStateMapperDependencies
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.ProposalSegment
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.library.android.resource.get
import cyvatix.shared.formatter.numerical.PriceFormatter
import cyvatix.shared.price.domain.entity.CurrencyCode
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Texts of the price alerts list: prices in the searches' [currencyCode], directions, segments.
 */
class PriceAlertFormatters(
    private val priceFormatter: PriceFormatter,
    private val currencyCode: CurrencyCode,
    private val resources: Resources,
    private val durationDependencies: DurationViewStateMapperDependencies,
    locale: Locale,
) {

    /**
     * Day without a leading zero and a short month name, for example "5 Mar" in an English locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMM", locale)
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", locale)

    /**
     * The Long is converted to a Double for PriceFormatter, and a null price gives an empty string
     * instead of a price.
     */
    fun formatPrice(price: Long?): String = price?.let { priceFormatter.format(it.toDouble(), currencyCode) }.orEmpty()

    /**
     * Each search segment becomes "origin – destination, date", joined with " / ", for example "A
     * – B, 5 Mar / B – A, 12 Mar" for a return trip.
     */
    fun formatDirection(params: SearchParams): String = params.segments.joinToString(" / ") {
        "${it.origin.value} – ${it.destination.value}, ${it.date.format(dateFormatter)}"
    }

    fun formatSegment(segment: ProposalSegment): SegmentViewState.New {
        val first = segment.flights.first()
        val last = segment.flights.last()
        // Measured from the first departure to the last arrival, so it includes layovers, and
        // ZonedDateTime keeps it right across time zones; the transfers count is flights minus
        // one, so three flights give 2. first() throws when there are no flights.
        val duration = DurationViewState(
            Duration.between(first.departureDateTime, last.arrivalDateTime),
            segment.flights.size - 1,
            durationDependencies,
        )
        // Times are shown in each airport's own zone, taken from the ZonedDateTime, followed by
        // the airport code.
        return SegmentViewState.New(
            departure = "${first.departureDateTime.format(timeFormatter)} ${first.departure}",
            arrival = "${last.arrivalDateTime.format(timeFormatter)} ${last.arrival}",
            duration = "${duration.duration}, ${resources[duration.transfers]}",
        )
    }
}
