/*
 * Offers section content, where Items holds rows of any type to be mapped by type.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

sealed class ProposalsContentViewState {
    data class Items(val items: List<Any>) : ProposalsContentViewState()
}
