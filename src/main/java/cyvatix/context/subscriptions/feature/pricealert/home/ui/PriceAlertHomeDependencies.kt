/*
 * Lists what the price alerts screen needs from outside: the subscription store, its text
 * formatters, whether notifications are on, and a way to start a search whose sign the router then
 * opens.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.subscriptions.feature.pricealert.home.ui.util.PriceAlertFormatters
import cyvatix.context.subscriptions.shared.pricealert.core.data.repository.PriceAlertRepository
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.library.dependencies.Dependencies

interface PriceAlertHomeDependencies : Dependencies {
    val priceAlertRepository: PriceAlertRepository
    val priceAlertFormatters: PriceAlertFormatters
    /**
     * Read on every list load; when false, the list begins with a notifications-off row.
     */
    val areNotificationsEnabled: Boolean

    /**
     * Starts a search of a subscription's params, its subscribed tickets and [selectedTicket]
     * required in it.
     */
    fun startSearch(params: SearchParams, selectedTicket: TicketSign?): SearchSign
}
