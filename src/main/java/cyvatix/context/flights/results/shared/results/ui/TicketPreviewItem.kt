/*
 * Renders a ticket's results row as text in the ticket preview layout. TicketPreviewItem binds the
 * view state through the bind extension. It sends the sign to onClick for the row and to
 * onSubscribeClick for the subscribe view, and it is matched by sign and compared by full view
 * state. The bind extension resolves text models against the row's resources and hides the views
 * that have nothing to show.
 */
package cyvatix.context.flights.results.shared.results.ui

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.shared.results.R
import cyvatix.context.flights.results.shared.results.databinding.ItemTicketPreviewBinding
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.header.subscribe.SubscribeButtonViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState.InformerText
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.SegmentViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.TechnicalStopViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.TransferViewState
import cyvatix.library.android.resource.get

/**
 * onSubscribeClick defaults to doing nothing, so a caller without subscriptions passes only
 * onClick.
 */
class TicketPreviewItem(
    private val viewState: TicketPreviewViewState,
    private val onSubscribeClick: (TicketSign) -> Unit = {},
    private val onClick: (TicketSign) -> Unit,
) : BindableItem<ItemTicketPreviewBinding>() {

    override fun getLayout(): Int = R.layout.item_ticket_preview

    override fun initializeViewBinding(view: View): ItemTicketPreviewBinding = ItemTicketPreviewBinding.bind(view)

    // Listeners are set on every bind, replacing those left on the recycled view.
    override fun bind(viewBinding: ItemTicketPreviewBinding, position: Int) {
        viewBinding.bind(viewState)
        viewBinding.root.setOnClickListener { onClick(viewState.sign) }
        viewBinding.subscribe.setOnClickListener { onSubscribeClick(viewState.sign) }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is TicketPreviewItem && other.viewState.sign == viewState.sign

    override fun hasSameContentAs(other: Item<*>): Boolean = other is TicketPreviewItem && other.viewState == viewState
}

/**
 * Shows a ticket's preview in the row: badge, price, each segment, informers, footnotes and the
 * subscribe button's text.
 */
internal fun ItemTicketPreviewBinding.bind(viewState: TicketPreviewViewState) {
    val resources = root.resources
    badge.text = viewState.badge?.let { resources[it] }
    badge.isVisible = viewState.badge != null
    price.text = viewState.price
    itinerary.text = viewState.itinerary.segments.joinToString("\n\n") { it.text(resources) }
    // Spanned texts are used as given. Plain ones are resolved and HTML-escaped, so a character
    // such as < in a resolved string is not read as markup when the list is parsed as HTML below.
    val informerTexts = viewState.informers?.informers.orEmpty().map { informer ->
        when (val text = informer.text) {
            is InformerText.Spanned -> text.text
            is InformerText.Plain -> TextUtils.htmlEncode(resources[text.text].toString())
        }
    }
    // Informers go on separate lines through <br>. An empty list gives empty text, and the view is
    // hidden.
    informers.text = HtmlCompat.fromHtml(informerTexts.joinToString("<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
    informers.isVisible = informerTexts.isNotEmpty()
    // Each line is the footnote's number, a space and its resolved text, e.g. a line starting "1 "
    // for footnote 1.
    footnotes.text = viewState.footnotes.footnotes.joinToString("\n") { "${it.number} ${resources[it.text]}" }
    footnotes.isVisible = viewState.footnotes.footnotes.isNotEmpty()
    // Each of the four button states maps to its own string. With no button state the text is null
    // and the view is hidden.
    subscribe.text = viewState.subscribeButton?.let {
        resources.getString(
            when (it) {
                SubscribeButtonViewState.NotSubscribed -> R.string.results_ticket_subscribe
                SubscribeButtonViewState.Subscribing -> R.string.results_ticket_subscribing
                SubscribeButtonViewState.Subscribed -> R.string.results_ticket_subscribed
                SubscribeButtonViewState.Unsubscribing -> R.string.results_ticket_unsubscribing
            },
        )
    }
    subscribe.isVisible = viewState.subscribeButton != null
}

/**
 * Adds a title line and a date line only when they are present. Then come the times and places,
 * the duration with transfers, the carriers, and one line per layover, all joined by newlines.
 */
private fun SegmentViewState.text(resources: Resources): String = buildList {
    title?.let { add("${it.departure.default} – ${it.arrival.default}") }
    calendar?.let { add(it.text) }
    add("${departure.text} ${departurePlace.text} – ${arrival.text} ${arrivalPlace.text}")
    add("${duration.duration}, ${resources[duration.transfers]}")
    // Codes are comma-separated, each followed by its footnote number after a space, e.g. "SU 1,
    // LH".
    add(carriers.carriers.joinToString { carrier -> carrier.code + carrier.footnote?.let { " $it" }.orEmpty() })
    // A transfer picks the short or normal string by isShort and appends each danger after a
    // comma. A technical stop names only the city.
    layovers.layovers.forEach { layover ->
        add(
            when (layover) {
                is TransferViewState -> resources.getString(
                    if (layover.duration.isShort) R.string.results_ticket_transfer_short else R.string.results_ticket_transfer,
                    resources[layover.cityName],
                    resources[layover.duration.text],
                ) + layover.dangers.joinToString("") { ", ${resources[it]}" }
                is TechnicalStopViewState -> resources.getString(R.string.results_ticket_technical_stop, resources[layover.cityName])
            },
        )
    }
}.joinToString("\n")
