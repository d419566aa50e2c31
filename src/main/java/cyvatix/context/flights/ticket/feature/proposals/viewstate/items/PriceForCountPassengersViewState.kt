/*
 * Row whose count picks the plural form of the passengers price text.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

data class PriceForCountPassengersViewState(val count: Int)
