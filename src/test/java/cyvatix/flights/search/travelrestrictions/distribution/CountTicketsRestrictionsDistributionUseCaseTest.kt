/*
 * Counts a fixture search's ticket tags plus three hand-made tag lists into certain, uncertain and
 * unreliable tickets.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.flights.search.SearchHelpersFixture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountTicketsRestrictionsDistributionUseCaseTest {

    @Test
    fun `a search's tickets are counted as certain, uncertain or unreliable by their tags`() {
        val fixture = SearchHelpersFixture()
        val tags = fixture.helpers.getTicketsTags(fixture.search())!!
        val unreliable = TicketTag("travel_restrictions_unreliable")
        val uncertain = TicketTag("travel_restrictions_uncertain")

        val distribution = fixture.helpers.countTicketsRestrictionsDistribution(
            tags + listOf(listOf(uncertain), listOf(unreliable, uncertain), listOf(TicketTag("other"))),
        )

        // In the mixed list the unreliable tag outweighs uncertain, and the ticket tagged only
        // other counts as certain. So certain is the search's tickets plus one, and the other two
        // counts are one each.
        assertEquals(TicketsRestrictionsDistribution(certain = tags.size + 1, uncertain = 1, unreliable = 1), distribution)
    }
}
