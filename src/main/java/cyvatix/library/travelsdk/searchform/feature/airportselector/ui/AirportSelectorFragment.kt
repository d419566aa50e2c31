/*
 * Builds its view in code. Each text change cancels the previous load and starts a new one in the
 * view lifecycle scope. A blank query loads the history on the IO dispatcher, resolving each
 * stored code to a place and dropping empty results, and then re-renders on every nearest-places
 * emission; any other query renders one search result. A pick stores the code in the history,
 * posts a result under the request key and pops the back stack.
 */
package cyvatix.library.travelsdk.searchform.feature.airportselector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.travelsdk.searchform.R
import cyvatix.library.travelsdk.searchform.feature.airportselector.repository.AutocompleteHeaderItem
import cyvatix.shared.places.LocationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * The origin picker: a text field over a list, with no text the places near the user and the
 * origins picked before, otherwise the places found; a tapped place goes into the history and back
 * to the caller under its request key.
 */
class AirportSelectorFragment : Fragment() {

    /**
     * Resolved lazily on first use, not when the fragment is constructed.
     */
    private val dependencies by lazy { dependenciesProvider.find(AirportSelectorDependencies::class) }
    /**
     * Kept in the same order as the adapter's strings, so a clicked position maps back to its
     * item.
     */
    private var items: List<AutocompleteItem> = emptyList()
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * The running load. It is cancelled before each new one so an older, slower result can't
     * replace a newer query's list, and so the nearest-places collection stops.
     */
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                EditText(context).apply {
                    setHint(R.string.place_picker_hint)
                    isSingleLine = true
                    // Every change, clearing the field included, starts a fresh load.
                    doAfterTextChanged { show(it.toString()) }
                },
            )
            addView(
                ListView(context).apply {
                    adapter = this@AirportSelectorFragment.adapter
                    // Header rows are not PlaceAutocompleteItem, so tapping one does nothing.
                    setOnItemClickListener { _, _, position, _ -> (items[position] as? PlaceAutocompleteItem)?.let(::pick) }
                },
            )
        }
    }

    /**
     * The first load uses a blank query, which shows the history and nearby places.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = show("")

    private fun show(query: String) {
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            // Text made only of whitespace counts as blank, so it shows the history instead of
            // searching.
            if (query.isBlank()) {
                // Both getAll and each await block, so the history is built off the main thread.
                // It is built once and reused for every nearest-places emission.
                val history = withContext(Dispatchers.IO) {
                    dependencies.placesHistoryRepository.getAll(AutocompleteDirectionType.ORIGIN)
                        .map { dependencies.placesRepository.getForIata(it, PLACE_TYPES).await() }
                        .filterNot { it.isEmpty }
                }
                // collect keeps running while nearest places keep arriving, so this job lasts
                // until the next query or the view's destruction cancels it.
                dependencies.locationSearchRepository.observeNearestPlaces().asFlow().collect { nearest ->
                    render(dependencies.buildOriginAutocompleteItems(history, nearest, emptyList()))
                }
            } else {
                // The search covers searchable cities and airports only. It is awaited once, so
                // this branch renders a single time.
                render(dependencies.placesRepository.search(query, PLACE_TYPES, inSearchableOnly = true).await())
            }
        }
    }

    /**
     * The field and the adapter are replaced together, which keeps positions aligned for the click
     * listener.
     */
    private fun render(items: List<AutocompleteItem>) {
        this.items = items
        adapter.clear()
        adapter.addAll(items.map { it.text() })
    }

    private fun AutocompleteItem.text(): String = when {
        this is AutocompleteHeaderItem && section == AutocompleteHeaderItem.Section.LOCATION -> getString(R.string.airport_selector_nearby)
        this is AutocompleteHeaderItem -> getString(R.string.airports_picker_title_history)
        // Any other item that is not a place shows as an empty row.
        this !is PlaceAutocompleteItem -> ""
        // A city shows as its name and code in brackets; any other place adds its city name after
        // a comma before the code.
        type == "city" -> "$name ($code)"
        else -> "$name, $cityName ($code)"
    }

    private fun pick(place: PlaceAutocompleteItem) {
        // A missing code becomes an empty string, which is still stored in the history and
        // returned.
        val code = place.code.orEmpty()
        // Any type other than city, null included, is treated as an airport.
        val type = if (place.type == "city") LocationType.CITY else LocationType.AIRPORT
        dependencies.placesHistoryRepository.add(AutocompleteDirectionType.ORIGIN, code)
        // The fragment must be made through create so the request key argument exists; otherwise
        // the !! throws.
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(ARG_REQUEST_KEY)!!,
            bundleOf("iata" to code, "type" to type.name, "name" to place.name),
        )
        // The picker closes once the result is posted.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "request_key"
        private val PLACE_TYPES = arrayOf("city", "airport")

        /**
         * Puts the request key into the arguments that pick reads back.
         */
        fun create(requestKey: String) = AirportSelectorFragment().apply { arguments = bundleOf(ARG_REQUEST_KEY to requestKey) }
    }
}
