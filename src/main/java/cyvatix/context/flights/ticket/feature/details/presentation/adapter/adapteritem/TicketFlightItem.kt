/*
 * Renders one flight as lines of text: times with airport codes, city names with the duration, and
 * carrier with flight number. A technical stops line is added only when there are stops. The
 * duration extension below formats hours and leftover minutes for these rows.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem

import android.content.res.Resources
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import java.time.format.DateTimeFormatter

data class TicketFlightItem(val flight: ItinerarySegment.SegmentStep.Flight) : TicketItem() {
    override fun text(resources: Resources, viewMode: TicketViewMode): CharSequence = with(flight) {
        listOfNotNull(
            "${departureDateTime.format(TIME)} ${origin.code} → ${arrivalDateTime.format(TIME)} ${destination.code}",
            "${origin.name} – ${destination.name}, ${resources.duration(duration)}",
            "${carrier.name} ${carrier.iata.value} $flightNumber",
            technicalStops.takeIf { it.isNotEmpty() }?.let { stops ->
                resources.getString(R.string.ticket_technical_stops, stops.joinToString { it.cityName ?: it.airportIata })
            },
        ).joinToString("\n")
    }

    private companion object {
        /**
         * Uses the default locale for month names, for example 5 Mar 14:30.
         */
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM HH:mm")
    }
}

/**
 * toHours gives the total hours and toMinutes() % 60 the leftover minutes, so 1570 minutes gives
 * 26 and 10.
 */
internal fun Resources.duration(duration: java.time.Duration): String =
    getString(R.string.ticket_duration, duration.toHours(), duration.toMinutes() % 60)
