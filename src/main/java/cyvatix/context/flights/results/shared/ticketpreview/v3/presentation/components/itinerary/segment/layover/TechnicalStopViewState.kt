/*
 * A technical stop layover that carries only the stop's city name.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover

import cyvatix.library.android.resource.TextModel

data class TechnicalStopViewState(
    val cityName: TextModel,
) : LayoverViewState
