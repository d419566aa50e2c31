/*
 * A Groupie item that shows a brand ticket in the shared ticket preview row. It binds the nested
 * ticket view state and reports the brand sign on a row click. Rows are matched by sign and
 * redrawn when any field of the view state differs.
 */
package cyvatix.context.flights.results.shared.results.ui

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.shared.results.R
import cyvatix.context.flights.results.shared.results.databinding.ItemTicketPreviewBinding
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState

class BrandTicketPreviewItem(
    private val viewState: BrandTicketPreviewViewState,
    private val onClick: (TicketSign) -> Unit,
) : BindableItem<ItemTicketPreviewBinding>() {

    override fun getLayout(): Int = R.layout.item_ticket_preview

    override fun initializeViewBinding(view: View): ItemTicketPreviewBinding = ItemTicketPreviewBinding.bind(view)

    override fun bind(viewBinding: ItemTicketPreviewBinding, position: Int) {
        viewBinding.bind(viewState.ticket)
        // Only the whole row gets a listener here; the subscribe view gets none.
        viewBinding.root.setOnClickListener { onClick(viewState.sign) }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is BrandTicketPreviewItem && other.viewState.sign == viewState.sign

    override fun hasSameContentAs(other: Item<*>): Boolean = other is BrandTicketPreviewItem && other.viewState == viewState
}
