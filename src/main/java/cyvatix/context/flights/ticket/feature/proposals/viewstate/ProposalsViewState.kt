/*
 * State of the offers section: its rows plus visibility flags, each false by default.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate

import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PlaceholderViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ProposalsContentViewState

data class ProposalsViewState(
    val content: ProposalsContentViewState,
    val isObserveButtonVisible: Boolean = false,
    val isCashbackInformerVisible: Boolean = false,
    val isWayAway: Boolean = false,
    val isSearchFinished: Boolean = false,
)

/**
 * The starting state: a single placeholder row, with every flag false.
 */
val initialState = ProposalsViewState(content = ProposalsContentViewState.Items(listOf(PlaceholderViewState)))
