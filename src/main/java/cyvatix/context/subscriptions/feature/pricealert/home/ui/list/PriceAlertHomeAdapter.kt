/*
 * Turns a list of price-alert UI models into Groupie list items and hands them to the adapter,
 * which diffs them against what is on screen. Each model kind gets its own createItem overload,
 * chosen by the smart-cast type in mapToListItems. User gestures inside items never change state
 * here. They become PriceAlertHomeAction values passed to onAction, while the action-button item
 * also reports the floating panel's attach and detach through the two panel callbacks.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list

import cyvatix.common.ui.widget.fap.FloatingActionPanel
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeAction
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.ActionButtonListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.DirectionHeaderListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.DirectionSubscriptionListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.EmptyStateListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.NotificationsStatusListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.OutdatedHeaderListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item.TicketSubscriptionListItem
import cyvatix.context.subscriptions.feature.pricealert.home.ui.util.PriceAlertFormatters
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class PriceAlertHomeAdapter(
    private val priceAlertFormatters: PriceAlertFormatters,
    private val onAction: (PriceAlertHomeAction) -> Unit,
    private val onFapAttachedToWindow: (FloatingActionPanel) -> Unit,
    private val onFapDetachedFromWindow: () -> Unit,
) : GroupieAdapter() {

    /**
     * Each call replaces the whole list. updateAsync computes the diff off the main thread and
     * then applies it, so the screen may briefly show the previous list.
     */
    fun updateItems(models: List<PriceAlertUiModel>) {
        updateAsync(mapToListItems(models))
    }

    /**
     * The when is used as an expression without else, so a new PriceAlertUiModel subtype fails to
     * compile until it gets a branch and a createItem overload.
     */
    private fun mapToListItems(
        models: List<PriceAlertUiModel>
    ): List<BindableItem<*>> = models.map { model ->
        when (model) {
            is PriceAlertUiModel.EmptyState -> createItem(model)
            is PriceAlertUiModel.NotificationChannels -> createItem(model)
            is PriceAlertUiModel.OutdatedHeader -> createItem(model)
            is PriceAlertUiModel.ActionButton -> createItem(model)
            is PriceAlertUiModel.DirectionHeader -> createItem(model)
            is PriceAlertUiModel.DirectionSubscription -> createItem(model)
            is PriceAlertUiModel.TicketSubscription -> createItem(model)
        }
    }

    /**
     * The model carries nothing the empty-state item needs, so it is ignored here and in the other
     * parameterless items.
     */
    private fun createItem(model: PriceAlertUiModel.EmptyState) = EmptyStateListItem()

    private fun createItem(model: PriceAlertUiModel.NotificationChannels) = NotificationsStatusListItem()

    private fun createItem(model: PriceAlertUiModel.OutdatedHeader) = OutdatedHeaderListItem(
        onDeleteOutdatedClick = {
            onAction(PriceAlertHomeAction.DeleteOutdatedClicked)
        }
    )

    /**
     * The host receives the FloatingActionPanel while the button's view is attached, and is told
     * when it detaches.
     */
    private fun createItem(model: PriceAlertUiModel.ActionButton) = ActionButtonListItem(
        onAttachedToWindow = onFapAttachedToWindow,
        onDetachedFromWindow = onFapDetachedFromWindow,
        onClicked = { onAction(PriceAlertHomeAction.CreateNewClicked) }
    )

    private fun createItem(model: PriceAlertUiModel.DirectionHeader) = DirectionHeaderListItem(model)

    /**
     * Row taps and delete taps both pass the id the item reports, wrapped in separate actions so
     * the host can tell opening from deletion.
     */
    private fun createItem(model: PriceAlertUiModel.DirectionSubscription) = DirectionSubscriptionListItem(
        model = model,
        priceAlertFormatters = priceAlertFormatters,
        onItemClick = { id -> onAction(PriceAlertHomeAction.DirectionClicked(id)) },
        onDeleteClick = { id -> onAction(PriceAlertHomeAction.DirectionDeletionTriggered(id)) }
    )

    private fun createItem(model: PriceAlertUiModel.TicketSubscription) = TicketSubscriptionListItem(
        model = model,
        priceAlertFormatters = priceAlertFormatters,
        onItemClick = { id -> onAction(PriceAlertHomeAction.TicketClicked(id)) },
        onDeleteClick = { id -> onAction(PriceAlertHomeAction.TicketDeletionTriggered(id)) }
    )
}
