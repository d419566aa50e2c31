/*
 * Loads the subscription profile each time the view is created, maps it to the content state and
 * shows it as rows of one Groupie list: the balances, each offer group's optional title and its
 * offers, then the FAQ categories and contacts. Offer rows and the back button go through
 * CashbackRouter.
 */
package cyvatix.context.premium.feature.cashback.main.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.premium.feature.cashback.main.ui.mapper.CashbackMainViewStateMapper
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.R
import cyvatix.context.premium.shared.design.lines
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.shared.price.domain.entity.Price
import kotlinx.coroutines.launch

/**
 * The user's cashback: the balance, the offers by category (each opens its offer) and the FAQ.
 */
class CashbackMainFragment : Fragment(R.layout.fragment_premium_list) {

    private val dependencies by lazy { dependenciesProvider.find(CashbackDependencies::class) }
    private val router by lazy { dependenciesProvider.find(CashbackRouter::class) }
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.premiumToolbar)
        toolbar.setNavigationOnClickListener { router.back() }
        view.requireViewById<RecyclerView>(R.id.premiumList).adapter = adapter
        // Scoped to the view, so the load stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val profile = dependencies.subscriptionRepository.getSubscriptionProfile()
            val cashback = profile.cashback
            // Withdrawal is open once the done balance reaches the minimum: 500 against a minimum
            // of 500 allows it, 499 does not.
            val state = CashbackMainViewStateMapper.CashbackMainViewState(
                subscriptionProfile = profile,
                showFaq = true,
                isCashbackWithdrawalAvailable = cashback.balance.done.value >= cashback.minAmount.value,
            ) as CashbackMainViewState.Content
            toolbar.title = resources[state.screenTitle]
            adapter.update(
                buildList {
                    // Each balance label is used as a format string and gets the formatted price
                    // as its argument.
                    val balance = listOf(state.doneBalance.withPrice(state.balanceDone), state.pendingBalance.withPrice(state.balancePending))
                    // The first row joins the title and both balance lines with line breaks.
                    add(PremiumRowItem { (listOf(state.title) + balance).joinToString("\n") })
                    state.cashbackOfferGroups.forEach { group ->
                        group.title?.let { title -> add(PremiumRowItem { it[title] }) }
                        group.offers.forEach { offer ->
                            add(
                                PremiumRowItem(onClick = { router.openCashbackOffer(offer.id) }) {
                                    it.lines(offer.title, offer.description)
                                },
                            )
                        }
                    }
                    // Without FAQ the list ends after the offers.
                    state.faq?.let { faq ->
                        faq.categories.forEach { category ->
                            val details = category.details.map { "${it.title}\n${it.text}" }
                            // A category becomes one row: its header, then each detail as title
                            // and text, the blocks split by blank lines.
                            add(PremiumRowItem { (listOf(category.header.title) + details).joinToString("\n\n") })
                        }
                        // The last row shows the contacts and, when present, the terms of use.
                        add(PremiumRowItem { it.lines(TextModel.Raw(faq.contacts), faq.termsOfUse?.let(TextModel::Raw)) })
                    }
                },
            )
        }
    }

    /**
     * Formats the price in its own currency and fills it into this string as its format argument.
     */
    private fun String.withPrice(price: Price) = format(dependencies.priceFormatter.format(price.value, price.currencyCode))
}
