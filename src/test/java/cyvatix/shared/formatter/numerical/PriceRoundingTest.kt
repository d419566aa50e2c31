/*
 * Checks that 184.5 USD is shown as $185 by the US price formatter and as 185 usd in a ticket
 * sharing link's query, so half a unit rounds up in both places.
 */
package cyvatix.shared.formatter.numerical

import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingSource
import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingUrlParams
import cyvatix.shared.price.Price
import cyvatix.shared.price.domain.entity.CurrencyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class PriceRoundingTest {

    @Test
    fun `an offer of half a unit reads rounded up in the lists and the sharing link, as on the ticket screen`() {
        val price = Price(184.5, "usd")
        assertEquals("$185", PriceFormatter(Locale.US, NumericalToken.Price.REGULAR).format(price.forAll, CurrencyCode.from(price.currency)))
        val query = TicketSharingUrlParams("sign", emptyList(), "SU", price, StandInSearch.params, null, TicketSharingSource.Button).toQuery()
        // In the query, the space between the amount and the currency is encoded as a plus.
        assertTrue(query, "price=185+usd" in query)
    }
}
