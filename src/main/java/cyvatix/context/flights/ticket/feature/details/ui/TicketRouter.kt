/*
 * Navigation the ticket screen hands off to: agencies and the bank-card chooser by ticket sign,
 * booking by link, and sharing text with an optional image.
 */
package cyvatix.context.flights.ticket.feature.details.ui

import android.net.Uri
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.library.dependencies.Dependencies

interface TicketRouter : Dependencies {

    fun openAgencies(ticketSign: TicketSign)

    fun openBankCardsChooser(ticketSign: TicketSign)

    fun openBooking(link: String)

    fun shareTicket(text: String, image: Uri?)
}
