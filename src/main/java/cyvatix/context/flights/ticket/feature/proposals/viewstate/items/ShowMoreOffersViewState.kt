/*
 * Row that opens more offers; its count picks the plural text.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

data class ShowMoreOffersViewState(val count: Int)
