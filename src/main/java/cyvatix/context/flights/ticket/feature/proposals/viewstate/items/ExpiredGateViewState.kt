/*
 * Row of an expired offer, carrying its already formatted price.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

data class ExpiredGateViewState(val price: String)
