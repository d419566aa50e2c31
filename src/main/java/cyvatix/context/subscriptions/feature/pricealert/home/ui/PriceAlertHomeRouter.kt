/*
 * Navigation out of the price alerts screen: to the results of a started search, to one ticket
 * within such a search, or to the search form for a new alert.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.library.dependencies.Dependencies

interface PriceAlertHomeRouter : Dependencies {

    fun openResults(searchSign: SearchSign)

    fun openTicket(searchSign: SearchSign, ticketSign: TicketSign)

    fun openSearchForm()
}
