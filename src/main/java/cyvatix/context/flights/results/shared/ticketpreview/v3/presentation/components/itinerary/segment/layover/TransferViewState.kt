/*
 * A transfer layover with its duration text, its city and any danger notes to show.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover

import cyvatix.library.android.resource.TextModel

data class TransferViewState(
    val duration: Duration,
    val cityName: TextModel,
    val dangers: List<TextModel>,
) : LayoverViewState {

    data class Duration(
        val text: TextModel,
        val isShort: Boolean,
    )
}
