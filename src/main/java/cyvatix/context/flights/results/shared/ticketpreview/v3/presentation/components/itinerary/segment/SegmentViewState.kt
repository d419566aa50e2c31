/*
 * Holds everything shown for one itinerary segment: an optional title and calendar, the carriers,
 * departure and arrival times with their airports, the total duration and the layovers. The mapper
 * functions in the segment mapper package build parts of it, such as time labels, places and
 * technical stops, each from the shared mapper dependencies.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.calendar.CalendarViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers.CarriersViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.duration.DurationViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.LayoversViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.place.PlaceViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time.TimeViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.title.SegmentTitleViewState

/**
 * title and calendar are nullable and may be left out. Every other part is always present, though
 * carriers and layovers may hold empty lists.
 */
data class SegmentViewState(
    val title: SegmentTitleViewState?,
    val carriers: CarriersViewState,
    val calendar: CalendarViewState?,
    val departure: TimeViewState,
    val departurePlace: PlaceViewState,
    val arrival: TimeViewState,
    val arrivalPlace: PlaceViewState,
    val duration: DurationViewState,
    val layovers: LayoversViewState,
)
