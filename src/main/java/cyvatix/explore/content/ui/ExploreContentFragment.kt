/*
 * onViewCreated reads the arguments that create wrote and resolves the destination's city. It then
 * zips four streams (offers, events, hotels, guide) into one list of groups, which replaces the
 * adapter's items on the main thread. A section helper drops its title when it has no rows, and
 * the guide yields nothing unless the city is among the trap directions. The subscription lasts
 * from onViewCreated to onDestroyView.
 */
package cyvatix.explore.content.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import context.trap.shared.feed.ui.FeedItemsFactory
import context.trap.shared.feed.ui.item.FeedItemDecoration
import context.trap.shared.feed.ui.item.VIEW_TYPE_FEED_HEADER
import cyvatix.explore.content.domain.model.BestOffers
import cyvatix.explore.content.domain.model.Offer
import cyvatix.library.dependencies.dependenciesProvider
import daldedex.volspaschers.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate

/**
 * What the search form's destination offers: the best offers from the form's origin around its
 * dates, events, best hotels and, where the destination has a guide, the guide's feed. A tapped
 * offer's dates go back to the form under [OFFER]; the travel-restrictions entry opens their
 * details. A destination with no content shows nothing.
 */
class ExploreContentFragment : Fragment() {

    private val dependencies by lazy { dependenciesProvider.find(ExploreContentDependencies::class) }
    private val router by lazy { dependenciesProvider.find(ExploreContentRouter::class) }
    /**
     * The adapter is kept on the fragment, not the view, so a recreated view shows the old items
     * until the new update arrives.
     */
    private val adapter = GroupieAdapter()
    /**
     * Holds the running content chain, which onDestroyView disposes.
     */
    private var content: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = this@ExploreContentFragment.adapter
            addItemDecoration(FeedItemDecoration(resources))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val origin = args.getString(ORIGIN)
        // Destination and depart date must be present, and create always writes both; if either is
        // missing, this throws.
        val destination = args.getString(DESTINATION)!!
        val departDate = LocalDate.parse(args.getString(DEPART_DATE))
        val returnDate = args.getString(RETURN_DATE)?.let(LocalDate::parse)
        // The city is resolved first because events, hotels and the guide are asked for by city,
        // while best offers take the raw destination code. With no origin, an empty BestOffers
        // takes the offers' place, so that section is left out. Single.zip emits only after all
        // four succeed; a failure reaches the empty error handler and the list stays as it was.
        content = dependencies.getCityCode(destination)
            .flatMap { city ->
                Single.zip(
                    origin?.let { dependencies.getBestOffers(it, destination, departDate, returnDate) }
                        ?: Single.just(BestOffers(null, null, null)),
                    dependencies.getEvents(city),
                    dependencies.getBestHotels(city),
                    guide(city),
                ) { offers, events, hotels, guide ->
                    section(R.string.explore_best_offers, offers(offers)) +
                        section(R.string.explore_events, events.events.map { event ->
                            ExploreTextItem(getString(R.string.explore_event, event.artistName, event.cityName, event.date))
                        }) +
                        section(R.string.explore_best_hotels, hotels.bestHotels.map { hotel ->
                            ExploreTextItem(
                                getString(R.string.explore_hotel, hotel.name, hotel.stars, hotel.rating, hotel.price) +
                                    hotel.hotelBadges.joinToString("") { " · ${it.label}" },
                            )
                        }) +
                        guide
                }
            }
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe(adapter::update) {}
    }

    override fun onDestroyView() {
        // Disposing here stops a late result from updating the adapter after its list is gone.
        content?.dispose()
        super.onDestroyView()
    }

    /**
     * Pairs each present offer with its label in the fixed order cheapest, convenient, direct, and
     * drops the missing ones; for example, an answer with only a direct offer gives one row.
     */
    private fun offers(offers: BestOffers): List<Group> = listOfNotNull(
        offers.cheapestOffer?.let { R.string.explore_offer_cheapest to it },
        offers.cheapestConvenientOffer?.let { R.string.explore_offer_convenient to it },
        offers.cheapestDirectOffer?.let { R.string.explore_offer_direct to it },
    ).map { (label, offer) ->
        ExploreTextItem(offerText(label, offer)) {
            // The parent's listener for OFFER reads the dates as ISO text under DEPART_DATE and
            // RETURN_DATE; an offer without a return date puts null under RETURN_DATE.
            parentFragmentManager.setFragmentResult(
                OFFER,
                bundleOf(DEPART_DATE to offer.departDate.toString(), RETURN_DATE to offer.returnDate?.toString()),
            )
        }
    }

    /**
     * Writes a headline, then one newline-led line per segment, each followed directly by its
     * layovers. Layover minutes come from Duration.toMinutes, which drops any part of a minute, so
     * 5,430 seconds show as 90.
     */
    private fun offerText(@StringRes label: Int, offer: Offer): String =
        getString(R.string.explore_offer, getString(label), offer.value, offer.airline, offer.numberOfChanges) +
            offer.segments.joinToString("") { s ->
                "\n" + getString(R.string.explore_offer_segment, s.departureIata, s.arrivalIata, s.departDate, s.departTime, s.arrivalTime) +
                    s.layovers.joinToString("") { getString(R.string.explore_offer_layover, it.at, it.duration.toMinutes()) }
            }

    /** The guide's header and feed, where the city has a guide. */
    private fun guide(city: String): Single<List<Group>> =
        dependencies.getTrapDirections().flatMap { directions ->
            val direction = directions.directions.find { it.iata == city }
            // A city with no matching direction skips the feed request and adds nothing to the
            // list.
            if (direction == null) {
                Single.just(emptyList())
            } else {
                // The header joins the directions' header title and this direction's title with a
                // newline and drops a null one: titles A and B give two lines, and a missing
                // header title leaves only the direction's title.
                dependencies.getFeed(city).map { blocks ->
                    val header = listOfNotNull(directions.header?.title, direction.title).joinToString("\n")
                    listOf(ExploreTextItem(header, VIEW_TYPE_FEED_HEADER)) +
                        FeedItemsFactory.items(blocks, getString(R.string.explore_travel_restrictions)) {
                            router.openRestrictionDetails(city)
                        }
                }
            }
        }

    /**
     * An empty section returns no rows, not even its title; two items give three rows, with the
     * title row in item_explore_title first.
     */
    private fun section(@StringRes title: Int, items: List<Group>): List<Group> =
        if (items.isEmpty()) items else listOf(ExploreTextItem(getString(title), R.layout.item_explore_title)) + items

    companion object {
        /**
         * These three keys are public so the caller can listen for the picked offer and read its
         * dates.
         */
        const val OFFER = "explore_offer"
        const val DEPART_DATE = "depart_date"
        const val RETURN_DATE = "return_date"
        private const val ORIGIN = "origin"
        private const val DESTINATION = "destination"

        /**
         * Dates are stored as ISO text by toString, and LocalDate.parse in onViewCreated reads
         * them back; origin and return date may be null.
         */
        fun create(origin: String?, destination: String, departDate: LocalDate, returnDate: LocalDate?) =
            ExploreContentFragment().apply {
                arguments = bundleOf(
                    ORIGIN to origin,
                    DESTINATION to destination,
                    DEPART_DATE to departDate.toString(),
                    RETURN_DATE to returnDate?.toString(),
                )
            }
    }
}
