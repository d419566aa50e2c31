/*
 * Turns a mixed list of chooser view states into Groupie items. Clicks on those items are
 * forwarded as `BankCardChooserAction` values to the callback supplied by the owner. Bank card
 * rows emit `CardChecked` and the Mir excluder row emits `ExcludeMirChecked`.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.adapter

import cyvatix.context.flights.ticket.feature.bankcardschooser.action.BankCardChooserAction
import cyvatix.context.flights.ticket.feature.bankcardschooser.adapter.items.BankCardItem
import cyvatix.context.flights.ticket.feature.bankcardschooser.adapter.items.MirExcluderItem
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.BankCardViewState
import cyvatix.context.ticket.feature.bankcardschooser.viewstate.items.MirExcluderViewState
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

internal class BankCardChooserAdapter(private val handleAction: (BankCardChooserAction) -> Unit) :
    GroupAdapter<GroupieViewHolder>() {

    /**
     * Elements of any type other than the two view states are dropped. `updateAsync` lets Groupie
     * diff the new list against the current one before it is applied.
     */
    fun setItems(elements: List<Any>) {
        val items: List<Item<*>> = elements.mapNotNull { mapToItem(it) }
        updateAsync(items)
    }

    private fun mapToItem(item: Any): Item<*>? {
        return when (item) {
            is BankCardViewState -> createItem(item)
            is MirExcluderViewState -> createItem(item)
            else -> null
        }
    }

    private fun createItem(state: BankCardViewState): BankCardItem {
        // The item reports its checked flag and its card, and these are passed unchanged into the
        // action.
        return BankCardItem(state) { checked, bankCard ->
            handleAction(BankCardChooserAction.CardChecked(checked, bankCard))
        }
    }

    private fun createItem(state: MirExcluderViewState): MirExcluderItem {
        return MirExcluderItem(state) {
            handleAction(BankCardChooserAction.ExcludeMirChecked(it))
        }
    }
}
