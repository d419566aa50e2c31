/*
 * The rows the view model emits, in the order load builds them; the objects are single fixed rows,
 * and the data classes carry ids, prices and segments.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list

import cyvatix.context.flights.results.shared.ticketpreview.model.SegmentViewState

/**
 * A row of the price alerts list.
 */
sealed class PriceAlertUiModel {
    object EmptyState : PriceAlertUiModel()
    object NotificationChannels : PriceAlertUiModel()
    object OutdatedHeader : PriceAlertUiModel()
    object ActionButton : PriceAlertUiModel()
    data class DirectionHeader(val title: String) : PriceAlertUiModel()
    /**
     * price is null when there is no price, and formatPrice shows it as an empty string.
     */
    data class DirectionSubscription(val id: String, val price: Long?) : PriceAlertUiModel()
    data class TicketSubscription(val id: String, val price: Long?, val segments: List<SegmentViewState.New>) : PriceAlertUiModel()
}
