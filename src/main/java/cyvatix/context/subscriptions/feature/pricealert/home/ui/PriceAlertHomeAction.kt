/*
 * User actions on the price alerts list, sent to the view model; each id is a subscription id, the
 * key of the view model's rows.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui

sealed class PriceAlertHomeAction {
    object CreateNewClicked : PriceAlertHomeAction()
    object DeleteOutdatedClicked : PriceAlertHomeAction()
    data class DirectionClicked(val id: String) : PriceAlertHomeAction()
    data class DirectionDeletionTriggered(val id: String) : PriceAlertHomeAction()
    data class TicketClicked(val id: String) : PriceAlertHomeAction()
    data class TicketDeletionTriggered(val id: String) : PriceAlertHomeAction()
}
