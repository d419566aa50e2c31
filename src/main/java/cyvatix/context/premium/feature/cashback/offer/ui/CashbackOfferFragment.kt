/*
 * Shows one cashback offer: it reads the offer id from its arguments, loads the subscription
 * profile, picks that offer and fills a Groupie list by the kind of its details. General and
 * booking offers get one description item; PCR offers add how-it-works and benefits sections. Back
 * goes to CashbackRouter, and create builds the fragment with its id.
 */
package cyvatix.context.premium.feature.cashback.offer.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.premium.feature.cashback.main.ui.CashbackDependencies
import cyvatix.context.premium.feature.cashback.main.ui.CashbackRouter
import cyvatix.context.premium.feature.cashback.offer.ui.item.CashbackOfferDescriptionItem
import cyvatix.context.premium.feature.cashback.offer.ui.item.CashbackOfferSectionItem
import cyvatix.context.premium.feature.cashback.offer.ui.model.CashbackOfferDescriptionModel
import cyvatix.context.premium.shared.design.R
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferAdditionalDetail
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferDetailsInfo
import cyvatix.library.android.resource.TextModel
import cyvatix.library.dependencies.dependenciesProvider
import kotlinx.coroutines.launch

/**
 * A cashback offer: its description with the additional details and, for a PCR offer, how it works
 * and its benefits.
 */
class CashbackOfferFragment : Fragment(R.layout.fragment_premium_list) {

    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.premiumToolbar)
        // The router is looked up only when back is clicked.
        toolbar.setNavigationOnClickListener { dependenciesProvider.find(CashbackRouter::class).back() }
        view.requireViewById<RecyclerView>(R.id.premiumList).adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing argument gives null, which matches no offer.
            val offerId = requireArguments().getString(ARG_OFFER_ID)
            // first throws NoSuchElementException when no offer in the profile has this id.
            val offer = dependenciesProvider.find(CashbackDependencies::class).subscriptionRepository.getSubscriptionProfile()
                .cashback.cashbackOffers.first { it.id == offerId }
            toolbar.title = offer.title
            // The when has no else, so it must name each details kind; adding a kind stops this
            // from compiling until it is handled.
            adapter.update(
                when (val info = offer.detailsInfo) {
                    is CashbackOfferDetailsInfo.GeneralDetailsInfo ->
                        listOf(description(info.detailedDescription, info.additionalDetails))
                    is CashbackOfferDetailsInfo.BookingRocketmilesDetailsInfo ->
                        listOf(description(info.detailedDescription, info.additionalDetails))
                    is CashbackOfferDetailsInfo.PcrDetailsInfo -> listOf(
                        description(info.detailedDescription, info.cashbackAdditionalDetails),
                        CashbackOfferSectionItem(info.howItWorks),
                        CashbackOfferSectionItem(info.benefits),
                    )
                },
            )
        }
    }

    /**
     * Wraps the offer's text as raw TextModel, together with its details, into one description
     * item.
     */
    private fun description(text: String, details: List<CashbackOfferAdditionalDetail>) =
        CashbackOfferDescriptionItem(CashbackOfferDescriptionModel(TextModel.Raw(text), details))

    companion object {
        // Key shared by create and the lookup in onViewCreated.
        private const val ARG_OFFER_ID = "offer_id"

        // Stores the id in the arguments, so it survives the fragment being recreated.
        fun create(offerId: String) = CashbackOfferFragment().apply { arguments = bundleOf(ARG_OFFER_ID to offerId) }
    }
}
