/*
 * For each SortType in the map, stores its name in the default shared preferences under
 * GetSortingTypeUseCase.KEY. It then sorts one finished search's tickets and checks that the same
 * tickets come back in non-decreasing order of that type's key.
 */
package cyvatix.flights.search.sorttickets

import android.content.Context
import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.flights.search.SearchHelpersFixture
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortTicketsUseCaseTest {

    @Test
    fun `a search's tickets are sorted by the sort type chosen in preferences`() {
        val fixture = SearchHelpersFixture()
        val tickets = fixture.flightSearch.getSearchResult(fixture.search()).tickets
        // This is the default preferences file name, which the use case reads.
        val preferences = fixture.app.getSharedPreferences("${fixture.app.packageName}_preferences", Context.MODE_PRIVATE)
        val keys = mapOf<SortType, (Ticket) -> Comparable<*>>(
            SortType.PRICE to { it.proposals.main.unifiedPrice },
            SortType.RATING to { -it.rating },
            SortType.DURATION to { it.duration },
            SortType.DEPARTURE_TIME to { it.allFlights.first().departureDateTime },
            SortType.ARRIVAL_TIME to { it.allFlights.last().arrivalDateTime },
        )

        keys.forEach { (sortType, key) ->
            preferences.edit().putString(GetSortingTypeUseCase.KEY, sortType.name).commit()
            val sorted = fixture.helpers.sortTickets.invoke(tickets, isComplexSearch = false)
            // Set equality ignores order and checks that no ticket is lost or added.
            assertEquals(sortType.name, tickets.toSet(), sorted.toSet())
            // Adjacent pairs may be equal, so ties in any order pass.
            assertTrue(sortType.name, sorted.zipWithNext().all { (first, second) -> compareValues(key(first), key(second)) <= 0 })
        }
    }
}
