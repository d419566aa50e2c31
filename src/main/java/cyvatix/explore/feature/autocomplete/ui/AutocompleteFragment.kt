/*
 * Each text change cancels the previous coroutine and builds a new list state for the destination
 * direction. It then sets pick as the tap handler on each top-level place row and replaces the
 * adapter's items. A pick records the place's code in history, posts its iata, type and name under
 * the key given to create, and pops the back stack.
 */
package cyvatix.explore.feature.autocomplete.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteDirectionType
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteInnerAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.explore.feature.autocomplete.ui.item.PlaceItem
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.shared.places.LocationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cyvatix.core.strings.R

/**
 * The destination picker: a text field over the list that [AutocompleteViewStateBuilder] makes of
 * its text; a tapped city or airport goes into the history and back to the caller under its
 * request key.
 */
class AutocompleteFragment : Fragment() {

    private val dependencies by lazy { dependenciesProvider.find(AutocompleteDependencies::class) }
    private val adapter = GroupieAdapter()
    /**
     * Holds the latest build coroutine, which is cancelled before each new one starts.
     */
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                EditText(context).apply {
                    setHint(R.string.place_picker_hint)
                    isSingleLine = true
                    // Every edit, down to each typed character, starts a new build.
                    doAfterTextChanged { show(it.toString()) }
                },
            )
            addView(
                RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@AutocompleteFragment.adapter
                },
            )
        }

    /**
     * Shows the list for an empty query before any typing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = show("")

    private fun show(query: String) {
        job?.cancel()
        // The coroutine is tied to the view's lifecycle, so a build still running when the view is
        // destroyed is cancelled.
        job = viewLifecycleOwner.lifecycleScope.launch {
            val state = dependencies.autocompleteViewStateBuilder.build(AutocompleteDirectionType.DESTINATION, query)
            // Place rows start with no click handler, so pick is set on each top-level PlaceItem
            // before the rows are shown.
            state.content.filterIsInstance<PlaceItem>().forEach { it.onPlaceClick = ::pick }
            adapter.update(state.content)
        }
    }

    private fun pick(place: AutocompletePlace) {
        // Countries and national parks fall to else and return, so tapping one neither records
        // history nor closes the picker.
        val (type, iata, name) = when (place) {
            is AutocompleteCity -> Triple(LocationType.CITY, place.city.iata, place.city.name)
            is AutocompleteAirport -> Triple(LocationType.AIRPORT, place.airport.iata, place.airport.name)
            is AutocompleteInnerAirport -> Triple(LocationType.AIRPORT, place.airport.iata, place.airport.name)
            else -> return
        }
        // History stores only the code value, under the destination direction.
        dependencies.placesHistoryRepository.add(AutocompleteDirectionType.DESTINATION, iata.value)
        // The request key must have been set by create; the parent's listener for that key
        // receives the bundle.
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(ARG_REQUEST_KEY)!!,
            bundleOf("iata" to iata.value, "type" to type.name, "name" to name.default),
        )
        // Closes the picker after the result has been posted.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "request_key"

        fun create(requestKey: String) = AutocompleteFragment().apply { arguments = bundleOf(ARG_REQUEST_KEY to requestKey) }
    }
}
