/*
 * Maps a domain technical stop to its layover view state, wrapping the stop's default city name as
 * raw text rather than a resource.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.TechnicalStopViewState
import cyvatix.library.android.resource.TextModel

internal fun TechnicalStopViewState(
    technicalStop: TicketSegment.Layover.TechnicalStop,
): TechnicalStopViewState = TechnicalStopViewState(
    cityName = TextModel.Raw(technicalStop.cityName.requireDefault()),
)
