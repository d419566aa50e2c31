/*
 * Builds the view state for one itinerary segment by combining separate mappers for title,
 * carriers, calendar, times, places, duration and layovers. The origin supplies the departure
 * date, time and airport, and the destination supplies the arrival time and airport. withFootnotes
 * first pairs the flights with footnote numbers and removes duplicates, and only then are carriers
 * mapped. One dependencies object goes to the calendar, time, duration and layover mappers.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFlight
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.SegmentViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.calendar.CalendarViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers.CarriersViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.duration.DurationViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.LayoversViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.place.PlaceViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time.TimeViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.title.SegmentTitleViewState

/**
 * A flight's footnote number comes from the first footnote whose flights contain its sign, shown
 * as index + 1. For example, index 0 shows as 1, and a flight with no footnote gets null. Flights
 * with equal footnote, operating carrier and marketing carrier collapse to the first one. The
 * transfer count includes only Transfer layovers, so technical stops never raise it. The calendar
 * receives only the origin date.
 */
internal fun SegmentViewState(
    segment: TicketSegment,
    footnotes: List<TicketFootnote>,
    showCalendar: Boolean,
    showTitle: Boolean,
    dependencies: SegmentViewStateMapperDependencies,
): SegmentViewState = SegmentViewState(
    title = if (showTitle) {
        // The title uses city names only, while airports appear separately in departurePlace and
        // arrivalPlace.
        SegmentTitleViewState(departure = segment.origin.cityName, arrival = segment.destination.cityName)
    } else {
        // When showTitle is false, no title is built and the field stays null.
        null
    },
    carriers = CarriersViewState(segment.flights.withFootnotes(footnotes)),
    calendar = CalendarViewState(segment.origin.dateTime.toLocalDate(), showCalendar, dependencies),
    departure = TimeViewState(segment.origin.dateTime.toLocalTime(), isDeparture = true, dependencies),
    departurePlace = PlaceViewState(segment.origin.airport),
    arrival = TimeViewState(segment.destination.dateTime.toLocalTime(), isDeparture = false, dependencies),
    arrivalPlace = PlaceViewState(segment.destination.airport),
    duration = DurationViewState(
        duration = segment.duration,
        transfersCount = segment.layovers.filterIsInstance<TicketSegment.Layover.Transfer>().size,
        dependencies = dependencies,
    ),
    layovers = LayoversViewState(segment.layovers, dependencies),
)

// Flights sharing the same footnote and carriers are shown only once
internal fun List<TicketFlight>.withFootnotes(
    footnotes: List<TicketFootnote>,
): List<FlightWithFootnote> = map { flight ->
    FlightWithFootnote(
        flight = flight,
        footnoteIndex = footnotes.firstOrNull { flight.sign in it.flights }?.let { it.index + 1 },
    )
}.distinctBy { (flight, footnote) ->
    FlightsDistinction(
        footnote,
        flight.operatingCarrier,
        flight.marketingCarrier,
    )
}
