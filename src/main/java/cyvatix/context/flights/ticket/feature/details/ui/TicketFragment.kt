/*
 * Runs the ticket screen. On first creation it starts loading the ticket and reports it as shown.
 * Once the view exists, it renders every state the repository emits into two lists: the itinerary
 * and the offers. Offer rows send clicks to the router for agencies, the bank-card chooser and
 * booking, and the share button builds a link plus, when allowed, an image. Loading lives in
 * disposables, cleared in onDestroy, while the state subscription lives in viewDisposables,
 * cleared in onDestroyView, so rendering stops with the view.
 */
package cyvatix.context.flights.ticket.feature.details.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.TicketAdapter
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.TicketItemsMapper.TicketItems
import cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal.ColumnViewDescription
import cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal.calculateColumnsCount
import cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal.generateSharingView
import cyvatix.context.flights.ticket.feature.proposals.viewstate.ProposalsViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.initialState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.BankCardWarningViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ErrorViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ExpiredGateViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.GateViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PlaceholderViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PriceForCountPassengersViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ProposalsContentViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ShowMoreOffersViewState
import cyvatix.context.flights.ticket.feature.sharing.TicketSharingParams
import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingSource
import cyvatix.context.flights.ticket.feature.sharing.presentation.mappers.TicketSharingUrlParams
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketState
import cyvatix.context.flights.ticket.shared.details.model.params.TicketOpenSource
import cyvatix.flights.search.statistics.source.BookingSource
import cyvatix.library.android.resource.get
import cyvatix.library.dependencies.dependenciesProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * A ticket of a search: its itinerary, its offers and the way to the agencies list, the bank-card
 * chooser, booking and sharing.
 */
class TicketFragment : Fragment(R.layout.fragment_ticket) {

    /**
     * Both signs are read from the arguments that create sets. Access throws if the arguments or
     * either key is missing.
     */
    private val searchSign: SearchSign get() = requireArguments().getString(ARG_SEARCH_SIGN)!!
    private val ticketSign: TicketSign get() = TicketSign(requireArguments().getString(ARG_TICKET_SIGN)!!)

    /**
     * Lazy, so the provider lookup happens on first use rather than when the fragment is
     * constructed.
     */
    private val dependencies by lazy { dependenciesProvider.find(TicketDependencies::class) }
    private val router by lazy { dependenciesProvider.find(TicketRouter::class) }
    /**
     * Lazy because searchSign reads the arguments, and create sets those only after the fields
     * have initialized.
     */
    private val proposalsViewStateBuilder by lazy { dependencies.proposalsViewStateBuilder(searchSign) }
    private val itineraryAdapter = TicketAdapter(TicketViewMode.FULL)
    private val proposalsAdapter = GroupieAdapter()
    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()
    /**
     * Starts as a single placeholder row, and every build receives the previous value and replaces
     * it.
     */
    private var proposalsViewState: ProposalsViewState = initialState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation only, so a restored screen neither starts the load again nor
        // tracks the shown event twice.
        if (savedInstanceState == null) {
            // The load runs on the io scheduler. Its emissions are not used here, since the screen
            // draws only what ticketRepository emits.
            disposables += dependencies.loadTicket(searchSign, ticketSign).subscribeOn(Schedulers.io()).subscribe()
            // Tracks only when a search result exists and contains this ticket. Position and
            // excluded bank cards are fixed to null and empty.
            dependencies.getSearchResultOrNull(searchSign)?.let { dependencies.findTicketBySign(it, ticketSign) }?.let { ticket ->
                dependencies.trackTicketInfoShowed(searchSign, ticket, position = null, excludedBankCards = emptyList())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.ticket_itinerary).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itineraryAdapter
        }
        view.requireViewById<RecyclerView>(R.id.ticket_proposals).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = proposalsAdapter
        }
        // Wraps the main executor as a scheduler so render runs on the main thread, where views
        // may be touched.
        val mainThread = Schedulers.from(ContextCompat.getMainExecutor(requireContext()))
        // This subscription belongs to the view and is cleared in onDestroyView, because render
        // calls requireView.
        viewDisposables += dependencies.ticketRepository.observe(ticketSign).observeOn(mainThread).subscribe(::render)
    }

    override fun onDestroyView() {
        // Cleared before super so that no later emission reaches render once the view is gone.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun render(state: TicketState) {
        // The ticket may be null. The itinerary then empties, the share button does nothing and
        // there is no downgraded-offer row.
        val ticket = state.ticket()
        itineraryAdapter.setItems(ticket?.let { TicketItems(it, dependencies.getConvertedPrice(it.selectedOffer.unifiedPrice)) }.orEmpty())
        // The listener is set again on every state so that sharing always uses the latest ticket.
        requireView().requireViewById<View>(R.id.ticket_share).setOnClickListener { ticket?.let(::share) }
        // Each build starts from the previous view state, and the first one starts from
        // initialState.
        proposalsViewState = proposalsViewStateBuilder.build(proposalsViewState, state.ticket)
        // The content is read as Items. Each item becomes a row, and the downgraded-offer row,
        // when there is one, goes last.
        val items = (proposalsViewState.content as ProposalsContentViewState.Items).items.map { item -> row(item, ticket) } +
            listOfNotNull(ticket?.let { downgradedOfferRow(it, state.offerType) })
        proposalsAdapter.update(items)
    }

    /**
     * Maps each proposals item to a row by its type. Only gate, show-more and bank-card rows carry
     * a click, the gate click assumes a ticket is present, and an unknown type throws.
     */
    private fun row(item: Any, ticket: Ticket?): TicketRowItem = when (item) {
        is PlaceholderViewState -> TicketRowItem(getString(R.string.ticket_offers_placeholder))
        is PriceForCountPassengersViewState ->
            TicketRowItem(resources.getQuantityString(R.plurals.price_passengers, item.count, item.count))
        is GateViewState -> TicketRowItem(
            text = getString(R.string.ticket_gate_offer, item.offer.gateInfo.name, item.price),
            action = getString(R.string.ticket_buy),
            isActionEnabled = item.isBuyEnabled,
        ) { buy(ticket!!, item) }
        is ShowMoreOffersViewState -> TicketRowItem(resources.getQuantityString(R.plurals.ticket_show_more_offers, item.count, item.count)) {
            router.openAgencies(ticketSign)
        }
        is BankCardWarningViewState -> TicketRowItem(getString(R.string.ticket_bank_card_warning)) { router.openBankCardsChooser(ticketSign) }
        is ErrorViewState -> TicketRowItem(resources[item.title])
        is ExpiredGateViewState -> TicketRowItem(getString(R.string.ticket_expired, item.price))
        else -> error("Unknown proposals item $item")
    }

    /**
     * Asks for the cheapest downgraded offer among the filtered offers, with the baggage flag set
     * when the offer type is BAGGAGE. A null offer means no row.
     */
    private fun downgradedOfferRow(ticket: Ticket, offerType: TicketOfferType): TicketRowItem? =
        dependencies.getCheapestDowngradedOffer(ticket.filteredOffers, offerType == TicketOfferType.BAGGAGE)?.let { offer ->
            TicketRowItem(getString(R.string.ticket_downgraded_offer, offer.gateInfo.name, dependencies.getConvertedPrice(offer.unifiedPrice)))
        }

    /**
     * Tracks the redirect first, with a new random click id on every tap and the gate's list
     * position, then opens the gate's booking link.
     */
    private fun buy(ticket: Ticket, gate: GateViewState) {
        dependencies.trackBookingRedirectStarted(
            searchInfo = dependencies.getSearchInfo(searchSign)(),
            ticket = ticket,
            offer = gate.offer,
            deviceClickId = UUID.randomUUID().toString(),
            source = BookingSource.DRAWER,
            ticketPosition = null,
            proposalPosition = gate.position,
        )
        router.openBooking(gate.offer.gateInfo.link!!)
    }

    private fun share(ticket: Ticket) {
        // Sharing params with no search timestamp and the Button source.
        val params = TicketSharingParams(ticket, dependencies.getSearchParams(searchSign), null, TicketSharingSource.Button)
        dependencies.trackTicketSharingClicked(searchSign)(searchSign, ticket, TicketOpenSource.ListSource(position = null))
        val link = getString(R.string.ticket_sharing_url, TicketSharingUrlParams(params).toQuery())
        // When image sharing is off, the link is shared with a null image and nothing else
        // happens.
        if (!dependencies.shouldShareTicketByImage(ticket.itinerary, params.source)) return router.shareTicket(link, null)
        // The image is built in the view's lifecycle scope, so destroying the view cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            val columnWidth = resources.getDimensionPixelSize(R.dimen.ticket_sharing_column_width)
            // One column for each count calculated from the itinerary, all with the same pixel
            // width and an equal 1.0 share.
            val columns = List(ticket.itinerary.calculateColumnsCount()) { ColumnViewDescription(columnWidth, ratio = 1.0) }
            val items = TicketItems(ticket, dependencies.getConvertedPrice(ticket.selectedOffer.unifiedPrice))
            // The generated view, built with LOGO_TIMEOUT, is turned into a file Uri and shared
            // along with the link.
            router.shareTicket(link, items.generateSharingView(requireContext(), columns, LOGO_TIMEOUT).toImage())
        }
    }

    /**
     * Draws the measured view into a PNG file that the share sheet's apps may read.
     */
    private fun View.toImage(): Uri {
        // Layout must come before draw. A measured width or height of zero would make createBitmap
        // throw.
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        // The file name is fixed, so each share overwrites the previous image. mkdirs creates the
        // folder on first use.
        val file = File(requireContext().cacheDir, "ticket_sharing/ticket.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws unless a FileProvider with this authority covers the file's folder.
        return FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.ticket_sharing", file)
    }

    companion object {
        private const val ARG_SEARCH_SIGN = "search_sign"
        private const val ARG_TICKET_SIGN = "ticket_sign"
        /**
         * Passed to generateSharingView when the sharing image is built.
         */
        private val LOGO_TIMEOUT = Duration.ofSeconds(3)

        /**
         * Stores the ticket sign as its string value, which the ticketSign getter wraps again.
         */
        fun create(searchSign: SearchSign, ticketSign: TicketSign) = TicketFragment().apply {
            arguments = bundleOf(ARG_SEARCH_SIGN to searchSign, ARG_TICKET_SIGN to ticketSign.value)
        }
    }
}
