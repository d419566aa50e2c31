/*
 * Checks destination autocomplete through placePickers. content() blocks on
 * autocompleteViewStateBuilder.build for a query, and rows() names each group by its PlaceItem
 * title or otherwise by its class name. Each expected list therefore mixes place names and row
 * kinds.
 */
package cyvatix.explore.feature.autocomplete

import com.travelpayouts.travel.sdk.AppComposition
import com.xwray.groupie.Group
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType.DESTINATION
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceType
import cyvatix.explore.feature.autocomplete.domain.entity.PlaceTypeFilter
import cyvatix.explore.feature.autocomplete.domain.usecase.GetFilteredLegacyPlaceTypesUseCase
import cyvatix.explore.feature.autocomplete.ui.item.PlaceItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutocompleteTest {

    private val pickers = AppComposition(RuntimeEnvironment.getApplication()).placePickers

    private fun content(query: String) = runBlocking { pickers.autocompleteViewStateBuilder.build(DESTINATION, query).content }

    private fun List<Group>.rows() = map { (it as? PlaceItem)?.title ?: it::class.simpleName }

    @Test
    fun `typed text lists cities with their airports, no match the no-results row, no text the services and history`() {
        // Each matching city is followed by its airports.
        assertEquals(
            listOf("London", "Heathrow", "Gatwick", "Stansted", "Los Angeles", "Los Angeles International"),
            content("lo").rows(),
        )
        assertEquals(listOf("NoResultsItem"), content("xyz").rows())
        assertEquals(listOf("ServicesItem"), content("").rows())

        pickers.placesHistoryRepository.add(DESTINATION, "LHR")
        pickers.placesHistoryRepository.add(DESTINATION, "BER")
        // Once history exists, empty text shows ServicesItem, a HeaderItem, then history entries
        // newest first.
        assertEquals(listOf("ServicesItem", "HeaderItem", "Berlin", "Heathrow"), content("").rows())
    }

    @Test
    fun `history drops places not found before keeping the last five, newest first`() {
        listOf("PAR", "LON", "BER", "ROM", "MAD", "ZZZ", "PAR").forEach { pickers.placesHistoryRepository.add(DESTINATION, it) }
        // drop(2) removes the services and header rows. ZZZ is not found, and PAR added twice
        // appears once, as the newest. That leaves exactly five of the seven adds, so London is
        // kept.
        assertEquals(listOf("Paris", "Madrid", "Rome", "Berlin", "London"), content("").rows().drop(2))
    }

    @Test
    fun `requested place types pass the filter and become the places service's types`() {
        val cityOnly = GetFilteredLegacyPlaceTypesUseCase(PlaceTypeFilter(setOf(PlaceType.CITY)))
        assertArrayEquals(arrayOf("city"), cityOnly(listOf(PlaceType.AIRPORT, PlaceType.CITY)))
        // When none of the requested types passes the filter, the result is an empty array, not
        // null.
        assertArrayEquals(emptyArray<String>(), cityOnly(listOf(PlaceType.AIRPORT)))
    }
}
