package cyvatix.context.flights.results.feature.filters

import android.os.Looper
import android.widget.CheckBox
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.Equipment
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarriersFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.EquipmentsFilterGroup
import cyvatix.context.flights.results.feature.filters.domain.IsSearchInternationalUseCase
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts.AircraftFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts.AircraftFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines.AirlineFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines.AirlineFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.ui.FiltersFragment
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.filters.base.FilterGroup
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FiltersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val composition = AppComposition(app)
    private val engine = composition.flightSearch
    private val filters = composition.filters

    private fun search(vararg route: String): SearchSign {
        val segments = route.toList().zipWithNext { from, to ->
            Segment(LocalDate.of(2030, 5, 1), LocationIata(from), LocationType.AIRPORT, LocationIata(to), LocationType.AIRPORT)
        }
        val params = if (segments.isEmpty()) StandInSearch.params else StandInSearch.params.copy(segments = segments)
        val sign = engine.searchApi.startSearch(params, SearchSource(SearchSource.Feature.SEARCH_FORM))
        // Blocks the test thread until a finished status arrives, so later reads see the complete
        // result. The 20-second timeout makes a stalled search throw rather than hang.
        engine.observeSearchStatus(sign).filter { it.isFinished }.timeout(20, TimeUnit.SECONDS).blockingFirst()
        return sign
    }

    /**
     * Sums proposals over every filtered ticket, so a filter that only removes some proposals of a
     * ticket still lowers the count.
     */
    private fun proposals(sign: SearchSign) = engine.getFilteredSearchResult(sign).tickets.sumOf { it.proposals.all.size }

    /**
     * The very tall screen qualifier lets the RecyclerView attach every row as a child; children
     * only lists attached views, so a row off screen could not be found by its text.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    fun `a row of each picker narrows the results, back reverts them, apply keeps them and sends the UX feedback`() {
        val sign = search()
        val all = proposals(sign)
        app.dependenciesProvider.add(filters)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Adds the fragment over the content view and pushes it on the back stack. Idling the main
        // looper runs the commit and first layout before any row is read.
        fun open() = FiltersFragment.create(sign).also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).addToBackStack(null).commit()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each click must strictly lower the proposal count compared with just before it. first
        // throws if no CheckBox has exactly this text.
        fun FiltersFragment.click(title: String) {
            val before = proposals(sign)
            val rows = requireView().requireViewById<RecyclerView>(R.id.filtersList).children.filterIsInstance<CheckBox>()
            rows.first { it.text == title }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(title, proposals(sign) < before)
        }

        // One row from each picker is clicked in turn, so each filter must narrow the results
        // further than all the previous ones.
        open().apply {
            val rows = listOf("Bank card", "Airline Direct", "Airbus A330-300", "Low-cost airlines")
            (rows + "Frankfurt am Main (FRA), Frankfurt, Germany").forEach { click(it) }
        }
        // Back pops the fragment without applying, so the count must return to the unfiltered
        // total and the back stack must be empty.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(all, proposals(sign))
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        val screen = open()
        screen.click("SkyTeam")
        // Apply also closes the screen, as the empty back stack below shows, but here the narrowed
        // count must stay.
        screen.requireView().requireViewById<android.view.View>(R.id.filtersApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(proposals(sign) < all)
        // single fails if the Analytics tag logged the applied-filters event zero times or more
        // than once.
        val event = ShadowLog.getLogsForTag("Analytics").map { it.msg }.single { it.startsWith("filter_applied_with_params") }
        // The one SkyTeam click is expected to be reported under both the carriers entry for SU
        // and the alliances entry.
        assertTrue(event, event.contains("1_filter_applied=carriers__carrier_SU") && event.contains("alliances__alliance_SkyTeam"))
    }

    @Test
    fun `a search is international when a segment crosses a border`() {
        assertTrue(filters.isSearchInternational(search("SVO", "BER")).blockingGet())
        assertFalse(filters.isSearchInternational(search("SVO", "LED")).blockingGet())
    }

    @Test
    fun `every segment counts, not only the last one`() {
        // Delegates every call to the real places service but delays autocomplete by 100 ms, so
        // lookups answer late rather than at once.
        val slowPlaces = object : PlacesService by composition.placesService {
            override fun autocomplete(term: String, locale: String, types: Array<String>) =
                composition.placesService.autocomplete(term, locale, types).delay(100, TimeUnit.MILLISECONDS)
        }
        // The use case is built by hand so that it reads places through the delayed repository
        // instead of the composition's.
        val isInternational = IsSearchInternationalUseCase(engine.getSearchParams, PlacesRepository(slowPlaces))
        // For this three-airport route the use case must report true, with the segments before the
        // last one taken into account.
        assertTrue(isInternational(search("SVO", "BER", "FRA")).blockingGet())
    }

    @Test
    fun `revert keeps the airlines unchecked before the picker opened`() {
        val sign = search()
        // checkNotNull throws if the repository's filter tree has no carriers group.
        val carriers = checkNotNull(filters.filtersRepository.get(sign).findFilter(CarriersFilterGroup::class.java)).childFilters
        // single throws if a code is missing or appears twice among the carrier filters.
        val (su, lh) = listOf("SU", "LH").map { code -> carriers.single { it.carrier.code.value == code } }
        // SU is unchecked before the interactor exists and LH only after it, so revert has to tell
        // the two apart.
        su.isEnabled = false
        val airlines = AirlineFiltersPickerInteractorV2(
            filters.filtersRepository,
            AirlineFiltersPickerInitialParams(sign),
            filters.isSearchV3Enabled,
            filters.deviceDataProvider,
        )
        lh.isEnabled = false
        airlines.revertChangedFilters()
        // Reverting restores what the interactor saw when it was made: SU stays unchecked and only
        // LH is checked again.
        assertEquals(listOf(false, true), listOf(su.isEnabled, lh.isEnabled))
    }

    @Test
    fun `one divider goes before the first unknown aircraft`() {
        // Makes codes E0, E1 and E2; the first equipment has a name, and the other two have a null
        // name.
        val (named, unknown1, unknown2) = listOf("Airbus A320", null, null).mapIndexed { index, name ->
            Equipment(EquipmentCode("E$index"), EquipmentType.PLANE, name)
        }
        val group = EquipmentsFilterGroup(listOf(EquipmentFilter(named), EquipmentFilter.Unknown(unknown1), EquipmentFilter.Unknown(unknown2)))
        val repository = filters.filtersRepository
        // Stores under key "a" a tree whose tickets group holds only this equipment group and
        // whose proposals group is empty.
        repository.set("a", HeadFilter(FilterGroup("tickets", listOf(group)), FilterGroup("proposals", emptyList())))
        val aircrafts = AircraftFiltersPickerInteractorV2(repository, AircraftFiltersPickerInitialParams("a"), filters.deviceDataProvider)
        val items = aircrafts.observeViewModel().blockingFirst()
        // Counting every divider pins the total at exactly two, so an extra divider, such as one
        // before the second unknown aircraft, would fail the check.
        assertEquals(2, items.count { it == FiltersListItem.FiltersSectionDivider })
    }
}
