/*
 * Shows a ticket's agencies as a list of text rows. When the view is created, it loads the ticket
 * state for the sign passed in the arguments. It then builds the agencies view state off the main
 * thread and replaces the rows once the result arrives on the main thread. The subscription lives
 * in a composite that is cleared when the view goes, so results stop reaching the list after that.
 */
package cyvatix.context.flights.ticket.feature.agencies.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.feature.agencies.model.AgenciesViewState
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.details.ui.TicketDependencies
import cyvatix.context.flights.ticket.feature.details.ui.TicketRowItem
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.library.dependencies.dependenciesProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class AgenciesFragment : Fragment(R.layout.fragment_agencies) {

    /**
     * Cleared rather than disposed in onDestroyView, so the same composite can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dependencies = dependenciesProvider.find(TicketDependencies::class)
        // The sign must be in the arguments; create stores it there under ARG_TICKET_SIGN.
        val state = dependencies.ticketRepository.get(TicketSign(requireArguments().getString(ARG_TICKET_SIGN)!!))
        // Without a ticket, the screen stops here and the list is never set up.
        val ticket = state.ticket() ?: return
        val adapter = GroupieAdapter()
        view.requireViewById<RecyclerView>(R.id.agencies_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // The builder gets the search sign and whether the chosen offer type is BAGGAGE. Building
        // runs on the computation scheduler, and results are delivered through the main executor.
        disposables += dependencies.agenciesViewStateBuilder(state.searchSign, state.offerType == TicketOfferType.BAGGAGE)
            .build(ticket)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe { viewState -> adapter.update(rows(viewState)) }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The first row is the price line, followed by one row per gate. Each gate row is its name on
     * one line, then its offers' prices joined with commas; for example, gate A with prices 100
     * and 120 gives A, a line break, then 100, 120.
     */
    private fun rows(viewState: AgenciesViewState) = listOf(TicketRowItem(viewState.pricePassengers)) +
        viewState.gates.map { gate ->
            TicketRowItem(gate.gate.name + "\n" + gate.offerViewModels.joinToString { it.price })
        }

    companion object {
        private const val ARG_TICKET_SIGN = "ticket_sign"

        /**
         * Stores the sign's value under ARG_TICKET_SIGN, which onViewCreated reads back.
         */
        fun create(ticketSign: TicketSign) = AgenciesFragment().apply { arguments = bundleOf(ARG_TICKET_SIGN to ticketSign.value) }
    }
}
