package cyvatix.flights.search

import com.travelpayouts.travel.sdk.AppComposition
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The flight search and its helpers as the app composes them, on the search, places and analytics
 * stand-ins.
 */
internal class SearchHelpersFixture {
    val app = RuntimeEnvironment.getApplication()
    private val composition = AppComposition(app)
    val abTests = composition.abTestRepository
    val flightSearch = composition.flightSearch
    val helpers = composition.searchHelpers

    /**
     * Runs the stand-in search SVO → BER to its end.
     */
    fun search(): SearchSign {
        val sign = flightSearch.searchApi.startSearch(StandInSearch.params, SearchSource(SearchSource.Feature.SEARCH_FORM))
        // Blocks until the status stream reports the search finished. The 20-second timeout makes
        // a search that never finishes fail the test instead of hanging it.
        flightSearch.observeSearchStatus(sign).filter { it.isFinished }.timeout(20, TimeUnit.SECONDS).blockingFirst()
        return sign
    }
}
