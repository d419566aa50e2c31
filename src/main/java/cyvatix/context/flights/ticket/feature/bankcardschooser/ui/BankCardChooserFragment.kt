/*
 * Runs the bank card chooser screen, whose list is rebuilt each time the repository emits for the
 * ticket. Each emission builds a new view state from the previous one and a fresh BankCardsState,
 * then sets the rows and the select button text. Card checks go to the checked-action handler with
 * the current view state. The exclusion toggle recalculates the excluded cards and writes them
 * into the ticket's filters.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.feature.bankcardschooser.action.BankCardChooserAction
import cyvatix.context.flights.ticket.feature.bankcardschooser.adapter.BankCardChooserAdapter
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.BankCardsChooserViewState
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.details.ui.TicketDependencies
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.BankCardsFilter
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.library.android.resource.get
import cyvatix.library.dependencies.dependenciesProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The bank cards the user pays with: unchecking one leaves out the open ticket's offers that
 * take only it.
 */
class BankCardChooserFragment : Fragment(R.layout.fragment_bank_card_chooser) {

    private val disposables = CompositeDisposable()
    /**
     * Shared between the repository subscription, which replaces it, and the card-checked handler,
     * which reads the latest one. It starts with no rows and no select button.
     */
    private var viewState = BankCardsChooserViewState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dependencies = dependenciesProvider.find(TicketDependencies::class)
        val ticketSign = TicketSign(requireArguments().getString(ARG_TICKET_SIGN)!!)
        // Called anew for each action and emission, so values are read at that moment rather than
        // captured once.
        val getBankCardsState = dependencies.getBankCardsState(ticketSign)
        val handleCardChecked = dependencies.bankCardCheckedActionHandler(ticketSign)
        val adapter = BankCardChooserAdapter { action ->
            when (action) {
                is BankCardChooserAction.CardChecked -> handleCardChecked(viewState, action)
                is BankCardChooserAction.ExcludeMirChecked -> with(getBankCardsState()) {
                    // Combines the current exclusions with BankCard.RU_MIR through
                    // recalculateExcludedBankCards. The result is stored as a new BankCardsFilter
                    // in a copy of the ticket's filters, keeping the selected offer type.
                    val excluded = dependencies.recalculateExcludedBankCards(excludedBankCards, listOf(BankCard.RU_MIR))
                    dependencies.updateTicket(ticketSign, selectedOfferType, ticketFilters.copy(bankCardsFilter = BankCardsFilter(excluded)))
                }
            }
        }
        view.requireViewById<RecyclerView>(R.id.bank_card_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val select = view.requireViewById<Button>(R.id.bank_card_select)
        // Selecting only pops this fragment off the back stack; nothing is written here.
        select.setOnClickListener { parentFragmentManager.popBackStack() }
        // The emitted value itself is not read; each emission only triggers a rebuild on the main
        // executor.
        disposables += dependencies.ticketRepository.observe(ticketSign)
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe {
                viewState = dependencies.bankCardsChooserViewStateBuilder(viewState, getBankCardsState())
                adapter.setItems(viewState.items)
                // With no select button state, the text is set to null; otherwise the resolved
                // price text is put into the ticket_bank_card_select string.
                select.text = viewState.selectButtonViewState?.let { getString(R.string.ticket_bank_card_select, resources[it.priceText]) }
            }
    }

    /**
     * Clearing lets the same composite take the next subscription if the view is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TICKET_SIGN = "ticket_sign"

        fun create(ticketSign: TicketSign) = BankCardChooserFragment().apply { arguments = bundleOf(ARG_TICKET_SIGN to ticketSign.value) }
    }
}
