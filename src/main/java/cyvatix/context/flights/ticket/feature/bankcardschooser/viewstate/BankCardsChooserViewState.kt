/*
 * View state of the chooser list: its rows and an optional select button.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate

import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.SelectButtonViewState

data class BankCardsChooserViewState(
    val items: List<Any> = emptyList(),
    val selectButtonViewState: SelectButtonViewState? = null,
)
