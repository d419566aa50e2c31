/*
 * Hosts the price alerts list. The fragment's root view is itself a RecyclerView, which
 * PriceAlertHomeAdapter fills from the view model's models flow, and row clicks go back to the
 * view model's handleAction.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.launchWhenStarted
import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertHomeAdapter
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.dependenciesProvider
import kotlinx.coroutines.flow.onEach

/**
 * The price alerts screen: the subscriptions' list.
 */
class PriceAlertHomeFragment : Fragment(R.layout.fragment_price_alerts) {

    /**
     * Lazy, so the lookup runs on first use, once the fragment is attached and can reach its
     * provider.
     */
    private val dependencies by lazy { dependenciesProvider.find(PriceAlertHomeDependencies::class) }
    private val viewModel by viewModelInstance {
        PriceAlertHomeViewModel(dependencies, dependenciesProvider.find(PriceAlertHomeRouter::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The last two callbacks are passed as no-ops, so the adapter's events for them do nothing
        // on this screen.
        val adapter = PriceAlertHomeAdapter(dependencies.priceAlertFormatters, viewModel::handleAction, {}, {})
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter
        // Collection is tied to the view's lifecycle owner, so a recreated view collects again,
        // and the StateFlow hands it the latest list first.
        viewModel.models.onEach(adapter::updateItems).launchWhenStarted(viewLifecycleOwner)
    }
}
