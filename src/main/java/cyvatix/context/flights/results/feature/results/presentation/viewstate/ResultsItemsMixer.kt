/*
 * Builds the ordered list of items for the flight results screen from the current items and the
 * latest tickets. Each item can be passed in or, if omitted, is taken from the current items.
 * Header items come first, then the non-soft ticket previews. Tips and the cashback informer are
 * then inserted just after the ticket they refer to. Last, the soft-ticket informer is placed
 * after the last non-soft ticket, and the soft tickets follow it, so the informer must be added
 * before the soft tickets.
 */
package cyvatix.context.flights.results.feature.results.presentation.viewstate

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.results.feature.results.domain.FindBadgedTicketUseCase
import cyvatix.context.flights.results.feature.results.domain.FindFirstTicketWithCashbackUseCase
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.AppRateViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.BankCardInformerViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.CashbackInformerViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.DirectFlightsOnlyTipViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.EmergencyInformerViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ShowMoreTicketsViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SightseeingFlightsOnlyTipViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftFiltersViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftTicketsV3InformerViewState
import cyvatix.context.flights.results.shared.banner.presentation.BannerViewState
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.library.util.addNotNull

/**
 * Holds only the use cases used while mixing: one finds the ticket that gets the cashback
 * informer, one gates the two tips on the search V3 flag.
 */
class ResultsItemsMixer(
    val findBadgedTicket: FindBadgedTicketUseCase,
    val findFirstTicketWithCashback: FindFirstTicketWithCashbackUseCase,
    val isSearchV3Enabled: IsSearchV3EnabledUseCase
) {

    // First item of the current state that is null or of type T
    private inline fun <reified T> ResultsContentViewState.Items?.findItem(): T? {
        // The result is cast to T?, so a null match comes back as null.
        return this?.items?.firstOrNull { it == null || it is T } as T?
    }

    /**
     * Each defaulted item is read from the previous list, so a caller can pass only what changed
     * and keep the rest. Insert positions depend on what is already in the list, so the order of
     * the steps below sets the final layout.
     */
    operator fun invoke(
        currentItems: ResultsContentViewState.Items?,
        tickets: List<Ticket>,
        metropolitanSwitchMode: MetropolitanSwitchModeViewState? = currentItems.findItem(),
        directTicketsOnlyTip: DirectFlightsOnlyTipViewState? = currentItems.findItem(),
        sightseeingFlightsOnlyTip: SightseeingFlightsOnlyTipViewState? = currentItems.findItem(),
        emergencyInformer: EmergencyInformerViewState? = currentItems.findItem(),
        banner: BannerViewState? = currentItems.findItem(),
        brandTicket: BrandTicketPreviewViewState? = currentItems.findItem(),
        ticketViewStates: List<TicketPreviewViewState>? = currentItems?.items?.filterIsInstance<TicketPreviewViewState>(),
        appRate: AppRateViewState? = currentItems.findItem(),
        directTicketsGrouping: DirectTicketsGroupingViewState? = currentItems.findItem(),
        softFilters: SoftFiltersViewState? = currentItems.findItem(),
        showMoreTickets: ShowMoreTicketsViewState? = currentItems.findItem(),
        cashbackInformer: CashbackInformerViewState? = currentItems.findItem(),
        v3SoftFilters: SoftTicketsV3InformerViewState? = currentItems.findItem(),
        bankCardInformer: BankCardInformerViewState? = currentItems.findItem()
    ): List<Any> {
        return buildList {
            // The app-rate item takes the banner's slot, so the banner is dropped whenever an
            // app-rate item is present.
            addNotNull(appRate ?: banner)
            addNotNull(emergencyInformer)
            addNotNull(bankCardInformer)
            addNotNull(brandTicket)
            addNotNull(metropolitanSwitchMode)
            addNotNull(softFilters)
            addNotNull(directTicketsGrouping)

            addAll(
                ticketViewStates.orEmpty().filter {
                    // Soft tickets are held back for the soft block at the end, and the preview
                    // whose sign matches the brand ticket is skipped so that ticket is not shown
                    // twice.
                    !it.isSoft && it.sign != brandTicket?.sign
                }
            )

            // The tip goes right after the first ticket that has a Direct badge. If that ticket's
            // preview is not in the list, for example because it is the brand ticket or soft, the
            // tip is not added.
            if (directTicketsOnlyTip != null && !isSearchV3Enabled()) {
                val ticket = tickets.firstOrNull { candidate ->
                    candidate.allBadges.any { it is Badge.Client.Direct }
                }
                if (ticket != null) {
                    val idx = indexOfTicket(ticket)
                    if (idx >= 0) add(idx + 1, directTicketsOnlyTip)
                }
            }

            // Same placement rule as the direct tip, keyed on the sightseeing layover badge.
            if (sightseeingFlightsOnlyTip != null && !isSearchV3Enabled()) {
                val ticket = tickets.firstOrNull { candidate ->
                    candidate.allBadges.any { it is Badge.Client.SightseeingLayover }
                }
                if (ticket != null) {
                    val idx = indexOfTicket(ticket)
                    if (idx >= 0) add(idx + 1, sightseeingFlightsOnlyTip)
                }
            }

            // Appended after the tickets and tips. Items inserted later by index still land among
            // the tickets, ahead of this one.
            addNotNull(showMoreTickets)

            addItemAfterFirstTicketWithCashback(
                tickets = tickets,
                item = cashbackInformer
            )

            // The informer must be in the list first, because addSoftTickets finds its position
            // with indexOf.
            addSoftTicketsInformer(v3SoftFilters)
            addSoftTickets(
                v3SoftFilters = v3SoftFilters,
                v3SoftTickets = ticketViewStates?.filter { it.isSoft }
            )
        }
    }

    private fun MutableList<Any>.indexOfTicket(ticket: Ticket): Int {
        // Matches a preview's sign against the ticket's signature and returns -1 if no preview
        // matches.
        return indexOfFirst { (it as? TicketPreviewViewState)?.sign == ticket.signature }
    }

    fun MutableList<Any>.addItemAfterFirstTicketWithCashback(
        tickets: List<Ticket>,
        item: Any?
    ) {
        if (item == null) {
            return
        }

        val ticket = findFirstTicketWithCashback(tickets) ?: return
        val ticketIndex = indexOfTicket(ticket)
        // Example: if the cashback ticket's preview is at index 3, the informer goes to index 4.
        // If there is no such preview, the index is null and nothing is added.
        val indexToAdd = if (ticketIndex >= 0) ticketIndex + 1 else null
        addNotNullIndexed(indexToAdd, item)
    }

    fun <E> MutableList<E>.addNotNullIndexed(index: Int?, elem: E) {
        // Does nothing when either the index or the element is null.
        if (index != null && elem != null) add(index, elem)
    }

    fun MutableList<Any>.addSoftTickets(
        v3SoftFilters: SoftTicketsV3InformerViewState?,
        v3SoftTickets: List<TicketPreviewViewState>?
    ) {
        // Both are needed. Soft tickets are never placed without their informer ahead of them.
        if (v3SoftTickets == null || v3SoftFilters == null) return
        val v3InformerIndex = indexOf(v3SoftFilters)
        if (v3InformerIndex != -1) {
            // Soft tickets go directly after the informer, in the order given, and so end up
            // before any items that follow it.
            addAll(index = v3InformerIndex + 1, elements = v3SoftTickets)
        }
    }

    fun MutableList<Any>.addSoftTicketsInformer(v3SoftFilters: SoftTicketsV3InformerViewState?) {
        if (v3SoftFilters == null) return
        // Example: for [banner, T1, T2, showMore], the last non-soft ticket is at index 2, so the
        // informer goes to index 3, ahead of showMore. With no non-soft ticket, it is appended at
        // the end.
        val verifiedTicketIndex = indexOfLast { item ->
            item is TicketPreviewViewState && !item.isSoft
        }
        when (verifiedTicketIndex) {
            -1 -> addNotNull(v3SoftFilters)
            else -> addNotNullIndexed(
                index = verifiedTicketIndex + 1,
                elem = v3SoftFilters
            )
        }
    }
}
