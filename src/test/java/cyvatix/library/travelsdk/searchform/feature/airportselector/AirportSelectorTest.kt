/*
 * Covers the airport selector's data: the nearest-places stream of the location search repository,
 * the order of origin suggestions, and the conversion of search form params to their V2 form.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.flights.search.SearchHelpersFixture
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.library.travelsdk.searchform.domain.params.Passengers
import cyvatix.library.travelsdk.searchform.domain.params.SearchParams
import cyvatix.library.travelsdk.searchform.domain.params.Segment
import cyvatix.library.travelsdk.searchform.domain.params.toV2
import cyvatix.library.travelsdk.searchform.feature.airportselector.repository.AutocompleteHeaderItem
import cyvatix.shared.places.LocationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AirportSelectorTest {

    @Test
    fun `nearest places come cached first, then fresh once, and lead the origin suggestions`() {
        val helpers = SearchHelpersFixture().helpers
        val first = helpers.locationSearchRepository.observeNearestPlaces().toList().blockingGet()
        val nearest = first.last()
        assertTrue(nearest.isNotEmpty())
        // The first observation gives the still-empty cached list and then the fetched places. A
        // second observation gives only the cached places, with no further fetch result.
        assertEquals(listOf(emptyList(), nearest), first)
        assertEquals(listOf(nearest), helpers.locationSearchRepository.observeNearestPlaces().toList().blockingGet())

        // A favourite built from the second nearest place checks that a place is shown only once:
        // it appears among the favourites and is dropped from the nearest list.
        val favourite = AutocompleteItem.FavouritePlaceItem(nearest[1])
        val items = helpers.buildOriginAutocompleteItems(emptyList(), nearest, listOf(favourite))
        // The expected order is the location header, then the favourites, then the remaining
        // nearest places, then the history header.
        assertEquals(
            listOf(AutocompleteHeaderItem(AutocompleteHeaderItem.Section.LOCATION), favourite) +
                (nearest - nearest[1]) + AutocompleteHeaderItem(AutocompleteHeaderItem.Section.HISTORY),
            items,
        )

        // One segment on 2030-05-01 from LON to BER. toV2 must parse the date string into a
        // LocalDate, give the origin a city type, and turn the class letter C into business class.
        val params = SearchParams(listOf(Segment("2030-05-01", "LON", 1, "BER", 2)), Passengers(2, 1, 0), "C").toV2()
        assertEquals(LocalDate.of(2030, 5, 1), params.segments.single().date)
        assertEquals(LocationType.CITY, params.segments.single().originType)
        assertEquals(TripClass.BUSINESS, params.tripClass)
    }
}
