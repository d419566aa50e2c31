/*
 * Collects a flight search from the user, starts it through the search dependency and routes to
 * its results. All form state lives in this fragment's fields. The pickers return places as
 * fragment results under ORIGIN and DESTINATION, the explore child returns dates under its OFFER
 * key, and a one-shot nearest-places subscription fills the origin if it is still unset. Each of
 * these updates calls render when a view exists. render refreshes the labels, enables Search only
 * when both ends are set, and replaces the explore child only when its inputs change.
 */
package cyvatix.library.travelsdk.searchform.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cyvatix.explore.content.ui.ExploreContentFragment
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.travelsdk.searchform.R
import cyvatix.library.travelsdk.searchform.domain.params.Passengers
import cyvatix.library.travelsdk.searchform.domain.params.SearchParams
import cyvatix.library.travelsdk.searchform.domain.params.Segment
import cyvatix.library.travelsdk.searchform.domain.params.toV2
import cyvatix.shared.places.LocationType
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate

/**
 * The flight search form: origin (the nearest airport until picked), destination, departure and
 * optional return date, passengers and trip class; Search starts the search and opens its results.
 */
class SearchFormFragment : Fragment(R.layout.fragment_search_form) {

    /**
     * Looked up lazily, so the provider is first queried in onCreate, where the nearest-places
     * subscription needs it.
     */
    private val dependencies by lazy { dependenciesProvider.find(SearchFormDependencies::class) }
    private val router by lazy { dependenciesProvider.find(SearchFormRouter::class) }

    private var origin: Place? = null
    private var destination: Place? = null
    /**
     * The default departure is one week after the fragment is created, for example a Monday gives
     * the following Monday.
     */
    private var departure: LocalDate = LocalDate.now().plusWeeks(1)
    /**
     * A null value means a one-way trip: render shows the placeholder label and search builds a
     * single segment.
     */
    private var returnDate: LocalDate? = null
    private var passengers = Passengers(adults = 1, children = 0, infants = 0)
    private var tripClass = TRIP_CLASSES.first()
    private var nearest: Disposable? = null
    /**
     * Holds the origin, destination, departure and return date last given to the explore child;
     * render compares against it so an unchanged form does not recreate the child.
     */
    private var explored: List<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as the lifecycle owner, so a result that
        // arrives while the view is gone is still stored; view?.let renders only when a view
        // exists.
        parentFragmentManager.setFragmentResultListener(ORIGIN, this) { _, result -> origin = Place(result); view?.let(::render) }
        parentFragmentManager.setFragmentResultListener(DESTINATION, this) { _, result -> destination = Place(result); view?.let(::render) }
        // A chosen offer sets both dates, parsed from ISO-8601 text; when the offer has no return
        // date, the trip becomes one-way.
        childFragmentManager.setFragmentResultListener(ExploreContentFragment.OFFER, this) { _, offer ->
            departure = LocalDate.parse(offer.getString(ExploreContentFragment.DEPART_DATE))
            returnDate = offer.getString(ExploreContentFragment.RETURN_DATE)?.let(LocalDate::parse)
            view?.let(::render)
        }
        // Takes only the first non-empty list of nearest places, delivers it on the main executor
        // and ignores errors; the subscription is disposed in onDestroy.
        nearest = dependencies.locationSearchRepository.observeNearestPlaces()
            .filter { it.isNotEmpty() }
            .firstElement()
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe({ places ->
                val place = places.first()
                // Fills the origin only if neither the user nor a picker result has set it; type 2
                // is the airport code in Place's scheme.
                if (origin == null) origin = Place(place.code.orEmpty(), 2, place.name.orEmpty())
                view?.let(::render)
            }, {})
    }

    override fun onDestroy() {
        nearest?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.search_form_origin).setOnClickListener { router.openOriginPicker(ORIGIN) }
        view.requireViewById<View>(R.id.search_form_destination).setOnClickListener { router.openDestinationPicker(DESTINATION) }
        view.requireViewById<View>(R.id.search_form_departure).setOnClickListener {
            // Moving the departure past the return date pulls the return date forward to the new
            // departure; for example, a return on the 10th and a new departure on the 12th makes
            // both the 12th.
            pickDate(departure) { departure = it; if (returnDate?.isBefore(it) == true) returnDate = it }
        }
        // For a one-way trip the picker opens on the departure date.
        view.requireViewById<View>(R.id.search_form_return).setOnClickListener { pickDate(returnDate ?: departure) { returnDate = it } }
        // Makes the trip one-way and renders at once, because no dialog callback does it here.
        view.requireViewById<View>(R.id.search_form_one_way).setOnClickListener { returnDate = null; render(view) }
        // Each range is turned into spinner items, and bind maps positions to values by their
        // offset from the range start.
        view.requireViewById<Spinner>(R.id.search_form_adults).bind(1..9, passengers.adults) { passengers = passengers.copy(adults = it) }
        view.requireViewById<Spinner>(R.id.search_form_children).bind(0..8, passengers.children) { passengers = passengers.copy(children = it) }
        view.requireViewById<Spinner>(R.id.search_form_infants).bind(0..4, passengers.infants) { passengers = passengers.copy(infants = it) }
        view.requireViewById<Spinner>(R.id.search_form_trip_class).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.search_form_trip_classes))
            // TRIP_CLASSES must list codes in the same order as the string array's items, because
            // spinner positions index into it.
            setSelection(TRIP_CLASSES.indexOf(tripClass))
            onItemSelectedListener = onSelected { tripClass = TRIP_CLASSES[it] }
        }
        view.requireViewById<View>(R.id.search_form_search).setOnClickListener { search() }
        render(view)
    }

    private fun render(view: View) {
        view.requireViewById<TextView>(R.id.search_form_origin).text = origin?.name ?: getString(R.string.search_form_origin)
        view.requireViewById<TextView>(R.id.search_form_destination).text = destination?.name ?: getString(R.string.search_form_destination)
        view.requireViewById<TextView>(R.id.search_form_departure).text = departure.toString()
        view.requireViewById<TextView>(R.id.search_form_return).text = returnDate?.toString() ?: getString(R.string.search_form_return)
        // Search also returns early in search() when either end is missing.
        view.requireViewById<View>(R.id.search_form_search).isEnabled = origin != null && destination != null
        // Without a destination, the explore child is left as it was.
        val to = destination ?: return
        // Places compare by data class equality and dates by value, so only a real change replaces
        // the child; passengers and trip class are not part of this key.
        if (explored != listOf(origin, to, departure, returnDate)) {
            explored = listOf(origin, to, departure, returnDate)
            childFragmentManager.beginTransaction()
                .replace(R.id.search_form_explore, ExploreContentFragment.create(origin?.iata, to.iata, departure, returnDate))
                .commit()
        }
    }

    private fun search() {
        val from = origin ?: return
        val to = destination ?: return
        // Builds the outbound leg from origin to destination and, for a round trip, a return leg
        // with the ends swapped; listOfNotNull drops the second leg when the trip is one-way.
        val segments = listOfNotNull(
            Segment(departure.toString(), from.iata, from.type, to.iata, to.type),
            returnDate?.let { Segment(it.toString(), to.iata, to.type, from.iata, from.type) },
        )
        val params = SearchParams(segments, passengers, tripClass)
        // toV2 converts to the params type startSearch takes, and the returned sign is what the
        // results screen opens with.
        router.openResults(dependencies.startSearch(params.toV2()))
    }

    private fun pickDate(initial: LocalDate, onPicked: (LocalDate) -> Unit) {
        // DatePickerDialog months start at zero and LocalDate months start at one, so May
        // (monthValue 5) is passed as 4 and read back as 4 + 1.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            onPicked(LocalDate.of(year, month + 1, day))
            view?.let(::render)
        }, initial.year, initial.monthValue - 1, initial.dayOfMonth).show()
    }

    /**
     * Position p stands for values.first + p; for example, 3 adults in 1..9 is position 2.
     */
    private fun Spinner.bind(values: IntRange, selected: Int, onPicked: (Int) -> Unit) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, values.toList())
        setSelection(selected - values.first)
        onItemSelectedListener = onSelected { onPicked(values.first + it) }
    }

    private fun onSelected(block: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = block(position)

        // When nothing is selected, the previous value is kept.
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /**
     * A picked place: its IATA code, search form type (1 city, 2 airport) and name.
     */
    private data class Place(val iata: String, val type: Int, val name: String) {
        /**
         * Reads a picker result from the keys "iata", "type" and "name"; missing strings become
         * empty, and a type that is neither the CITY nor the AIRPORT enum name becomes 0.
         */
        constructor(result: Bundle) : this(
            iata = result.getString("iata").orEmpty(),
            type = when (result.getString("type")) {
                LocationType.CITY.name -> 1
                LocationType.AIRPORT.name -> 2
                else -> 0
            },
            name = result.getString("name").orEmpty(),
        )
    }

    /**
     * ORIGIN and DESTINATION are request keys given to the router's pickers and listened for in
     * onCreate; the first entry of TRIP_CLASSES is the default class.
     */
    private companion object {
        const val ORIGIN = "search_form_origin"
        const val DESTINATION = "search_form_destination"
        val TRIP_CLASSES = listOf("Y", "W", "C")
    }
}
