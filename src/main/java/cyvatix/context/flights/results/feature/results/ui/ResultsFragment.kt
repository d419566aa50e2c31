/*
 * Shows one search's results in a RecyclerView backed by a single GroupieAdapter. onViewCreated
 * wires the list and the two buttons, then subscribes to the view model's state and events and to
 * reopenedResults, all observed on the main executor. onDestroyView drops those subscriptions.
 * Each state passes through render, which sets the subscribe button's label and turns the content
 * into Groupie items, using toItem for every mixed row. Clicks go either to the view model or to
 * ResultsRouter, always with the search sign taken from the arguments that create sets.
 */
package cyvatix.context.flights.results.feature.results.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.feature.results.R
import cyvatix.context.flights.results.feature.results.presentation.ResultsViewModel
import cyvatix.context.flights.results.feature.results.presentation.ViewEvent
import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftFiltersViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftTicketsV3InformerViewState
import cyvatix.context.flights.results.feature.results.ui.adapter.items.AdMobBannerItem
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingItem
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeItem
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.context.flights.results.shared.results.ui.BrandTicketPreviewItem
import cyvatix.context.flights.results.shared.results.ui.TicketPreviewItem
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.dependenciesProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The results screen of one search: its list as [ResultsViewModel] makes it, a filters button and
 * the direction's price-alert button.
 */
class ResultsFragment : Fragment(R.layout.fragment_results) {

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was not
     * built through create, and !! throws if the key is absent.
     */
    val searchSign: SearchSign get() = requireArguments().getString(ARG_SEARCH_SIGN)!!

    /**
     * Lazy, so the provider is first asked on the first click or reopen, not when the fragment is
     * constructed.
     */
    private val router by lazy { dependenciesProvider.find(ResultsRouter::class) }
    /**
     * Built from the search sign and the same ResultsDependencies that onViewCreated reads
     * reopenedResults from.
     */
    private val viewModel by viewModelInstance {
        ResultsViewModel(searchSign, dependenciesProvider.find(ResultsDependencies::class))
    }
    /**
     * One adapter for the fragment's lifetime. render swaps its whole list through update, which
     * diffs the new items against the old.
     */
    private val adapter = GroupieAdapter()
    /**
     * Holds the three subscriptions made in onViewCreated. It is cleared rather than disposed, so
     * a recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.results_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Every attach counts as a shown item at its adapter position, so a row that scrolls out
        // and back is reported again.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) = viewModel.onItemShown(list.getChildAdapterPosition(child))

            override fun onChildViewDetachedFromWindow(child: View) = Unit
        })
        // Filters open through the router, keyed by this screen's search sign.
        view.requireViewById<View>(R.id.results_filters).setOnClickListener { router.openFilters(searchSign) }
        view.requireViewById<View>(R.id.results_subscribe).setOnClickListener { viewModel.onDirectionSubscribeClick() }

        // Everything below updates views, so each stream is moved onto the main thread's executor
        // before its subscriber runs.
        val mainThread = Schedulers.from(ContextCompat.getMainExecutor(requireContext()))
        disposables += viewModel.state.observeOn(mainThread).subscribe(::render)
        // Only two event types are handled here; any other event reaching this subscriber is
        // ignored.
        disposables += viewModel.events.observeOn(mainThread).subscribe { event ->
            if (event is ViewEvent.ScrollToTop) list.scrollToPosition(0)
            if (event is ViewEvent.ShowDirectionSubscriptionUpdateError) {
                Toast.makeText(requireContext(), R.string.results_direction_subscription_error, Toast.LENGTH_SHORT).show()
            }
        }
        // Reopened results arrive for every search. The filter keeps only the pair that replaces
        // this screen's sign, and the router then shows the new sign.
        disposables += dependenciesProvider.find(ResultsDependencies::class).reopenedResults
            .filter { (oldSign, _) -> oldSign == searchSign }
            .observeOn(mainThread)
            .subscribe { (_, newSign) -> router.reopenResults(newSign) }
    }

    override fun onDestroyView() {
        // Cleared before super so no render or event reaches a view that is being torn down.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Subscribing and Unsubscribing each get their own label. Subscribed and UnsubscribingError
     * both read as subscribed. Every other state, Unsubscribed included, falls to the subscribe
     * label.
     */
    private fun render(state: ResultsViewState) {
        requireView().requireViewById<Button>(R.id.results_subscribe).setText(
            when (state.directionSubscription) {
                DirectionSubscriptionState.Subscribing -> R.string.results_direction_subscribing
                DirectionSubscriptionState.Subscribed, DirectionSubscriptionState.UnsubscribingError -> R.string.results_direction_subscribed
                DirectionSubscriptionState.Unsubscribing -> R.string.results_direction_unsubscribing
                else -> R.string.results_direction_subscribe
            },
        )
        // Placeholders give PLACEHOLDERS_COUNT (3) equal message rows. NoResults and
        // FiltersTooHard give one row each, and the FiltersTooHard meta is not read here. Items
        // maps each row through toItem and drops any row that comes back null.
        val items = when (val content = state.content) {
            is ResultsContentViewState.Placeholders -> List(PLACEHOLDERS_COUNT) { ResultsMessageItem(getString(R.string.results_placeholder)) }
            is ResultsContentViewState.NoResults -> listOf(ResultsMessageItem(getString(R.string.results_no_results)))
            is ResultsContentViewState.FiltersTooHard -> listOf(ResultsMessageItem(getString(R.string.results_filters_too_hard)))
            is ResultsContentViewState.Items -> content.items.mapNotNull(::toItem)
        }
        // ResultsMessageItem.isSameAs matches any two message rows, so moving from placeholders to
        // a message updates the first row in place and removes the rest.
        adapter.update(items)
    }

    /**
     * Picks the Groupie item by runtime type. Ticket and brand-ticket taps open the ticket through
     * the router with this search sign. Any type not listed gives null and never reaches the
     * adapter.
     */
    private fun toItem(item: Any): Item<*>? = when (item) {
        is TicketPreviewViewState -> TicketPreviewItem(item, viewModel::onTicketSubscribeClick) { router.openTicket(searchSign, it) }
        is BrandTicketPreviewViewState -> BrandTicketPreviewItem(item) { router.openTicket(searchSign, it) }
        is AdMobBannerViewState -> AdMobBannerItem(item, adMobListener)
        is MetropolitanSwitchModeViewState -> MetropolitanSwitchModeItem(item) { viewModel.onMetropolitanSwitchClick() }
        is DirectTicketsGroupingViewState -> DirectTicketsGroupingItem(item)
        is SoftFiltersViewState -> ResultsMessageItem(getString(R.string.results_soft_filters))
        is SoftTicketsV3InformerViewState -> ResultsMessageItem(getString(R.string.results_soft_tickets, item.count))
        else -> null
    }

    /**
     * One listener shared by every banner item; its only callback does nothing.
     */
    private val adMobListener = object : AdMobBannerItem.AdMobListener {
        override fun onRequested() = Unit
    }

    companion object {
        private const val ARG_SEARCH_SIGN = "search_sign"
        /**
         * Rows shown while the content is still Placeholders.
         */
        private const val PLACEHOLDERS_COUNT = 3

        /**
         * The only place here that sets ARG_SEARCH_SIGN, which searchSign requires.
         */
        fun create(searchSign: SearchSign) = ResultsFragment().apply { arguments = bundleOf(ARG_SEARCH_SIGN to searchSign) }
    }
}
