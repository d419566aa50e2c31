/*
 * Renders subscription offers as one list and forwards the user's taps to TierSelectorViewModel.
 * The view model is built lazily from the dependencies provider, the router and the offer details
 * stored in the fragment's arguments by create. Each emitted state replaces the whole list. Every
 * offer becomes its title row, then one row per description step across all of its lists, then a
 * button that sends OnOfferCtaClicked with the offer's id. The toolbar's navigation sends
 * OnBackClicked.
 */
package context.premium.feature.tierselector.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import context.premium.shared.roadmap.model.RoadmapModel
import cyvatix.context.premium.shared.design.PremiumButtonItem
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.R
import cyvatix.context.premium.shared.design.lines
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.dependenciesProvider
import kotlinx.coroutines.launch

/**
 * The subscription's offers, each with its description and a button that chooses it.
 */
class TierSelectorFragment : Fragment(R.layout.fragment_premium_list) {

    /**
     * Created on first access, which happens in onViewCreated. The router is looked up on its own,
     * separately from TierSelectorDependencies.
     */
    private val viewModel by viewModelInstance {
        val dependencies = dependenciesProvider.find(TierSelectorDependencies::class)
        // The details argument is read with !!, so the fragment must be made through create, or
        // ARG_DETAILS is missing and this throws.
        TierSelectorViewModel(
            router = dependenciesProvider.find(TierSelectorRouter::class),
            isUserLoggedInUseCase = dependencies.isUserLoggedIn,
            trackTierChosenEvent = dependencies.trackTierChosenEvent,
            details = requireArguments().getParcelableArrayList<SubscriptionOfferDetails>(ARG_DETAILS)!!,
        )
    }
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.premiumToolbar)
        toolbar.setTitle(R.string.premium_tier_selector_title)
        toolbar.setNavigationOnClickListener { viewModel.handleAction(TierSelectorViewAction.OnBackClicked) }
        view.requireViewById<RecyclerView>(R.id.premiumList).adapter = adapter
        // The coroutine runs in the view lifecycle's scope, so collection stops when the view is
        // destroyed and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast holds while Content is the only TierSelectorViewState.
            viewModel.state.collect { state ->
                val details = (state as TierSelectorViewState.Content).details
                // Flattens all offers into one item list. For example, an offer with two
                // description lists of 2 and 3 steps gives 1 title row, 5 step rows and 1 button,
                // so 7 items.
                adapter.update(
                    details.flatMap { offer ->
                        listOf(PremiumRowItem { it[offer.title] }) +
                            offer.descriptionLists.flatten().map { it.toItem() } +
                            PremiumButtonItem(offer.ctaModel.title) {
                                // The id sent is the clicked offer's own id, captured per button.
                                viewModel.handleAction(TierSelectorViewAction.OnOfferCtaClicked(offer.id))
                            }
                    },
                )
            }
        }
    }

    /**
     * An Icon sign gives its icon; a Dot sign gives null. The row's lines are the title, then the
     * description, then one line per value.
     */
    private fun RoadmapModel.toItem() = PremiumRowItem((sign as? RoadmapModel.Sign.Icon)?.icon) { resources ->
        val values = values.map { value ->
            val format = if (value.state == RoadmapModel.ValueState.CHECKED) R.string.premium_value_checked else R.string.premium_value_base
            // CHECKED values use the checked format and all others the base one; the value's title
            // is resolved first and passed as the format argument.
            TextModel.Res(format, listOf(resources[value.title]))
        }
        resources.lines(title, description, *values.toTypedArray())
    }

    companion object {
        private const val ARG_DETAILS = "details"

        fun create(details: List<SubscriptionOfferDetails>) = TierSelectorFragment().apply {
            // The list is copied into an ArrayList to be stored as a parcelable list, which
            // getParcelableArrayList reads back in the view model factory.
            arguments = bundleOf(ARG_DETAILS to ArrayList(details))
        }
    }
}
