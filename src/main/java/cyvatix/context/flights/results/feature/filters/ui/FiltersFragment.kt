/*
 * Builds one picker interactor per filter group in onCreate and wraps each in a Section holding
 * its header, item stream, check-all and revert callbacks. onViewCreated merges the shown
 * sections' streams into one flat row list for a Groupie adapter. Rows write each toggle straight
 * into the filter objects, so the tree changes at once. Apply reports the active filters to
 * statistics and leaves the changes in place, while close reverts every section. Sections and
 * airlines must be set in onCreate before onViewCreated or close runs.
 */
package cyvatix.context.flights.results.feature.filters.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.AirportsFilterGroup
import cyvatix.context.flights.results.feature.filters.R
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.PaymentMethodName
import cyvatix.context.flights.results.feature.filters.presentation.pickers.agencies.AgencyFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.agencies.AgencyFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts.AircraftFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts.AircraftFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines.AirlineFiltersPickerContract
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines.AirlineFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines.AirlineFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airports.AirportFiltersMode
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airports.AirportFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.airports.AirportFiltersPickerInteractorV2
import cyvatix.context.flights.results.feature.filters.presentation.pickers.paymentmethods.PaymentMethodFiltersPickerInitialParams
import cyvatix.context.flights.results.feature.filters.presentation.pickers.paymentmethods.PaymentMethodFiltersPickerInteractor
import cyvatix.library.android.dispatcher.addBackPressedDispatcher
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.filters.base.Filter
import cyvatix.library.filters.base.FilterGroup
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.uxfeedback.events.domain.model.FilterType
import cyvatix.shared.uxfeedback.events.domain.model.FilterValue
import cyvatix.shared.uxfeedback.events.domain.model.FiltersAppliedSource
import cyvatix.shared.uxfeedback.events.filter.createFilterAppliedParams
import cyvatix.shared.uxfeedback.events.filter.createFilterAppliedTypeParams
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The search's filter pickers in one list: agencies, aircraft, airlines, each segment's airports
 * and, on an international search, payment methods. Apply keeps the changes, Back or close
 * reverts them.
 */
class FiltersFragment : Fragment(R.layout.fragment_results_filters) {

    /**
     * Resolved on first use, which is createSections during onCreate.
     */
    private val dependencies by lazy { dependenciesProvider.find(FiltersDependencies::class) }
    /**
     * Read from the arguments written by create; requireArguments throws when the fragment has
     * none.
     */
    private val searchSign: SearchSign by lazy { requireArguments().getString(ARG_SEARCH_SIGN)!! }
    /**
     * Kept as a field because the lowcoster and alliance rows call this interactor directly;
     * createSections assigns it.
     */
    private lateinit var airlines: AirlineFiltersPickerContract.Interactor
    /**
     * Order is agencies, aircraft, airlines, one section per airport group, payment methods last;
     * onViewCreated relies on payments being the last entry.
     */
    private lateinit var sections: List<Section>
    /**
     * A field of the fragment, so it outlives the view; update diffs new rows against old ones
     * with FiltersRowItem's isSameAs and hasSameContentAs.
     */
    private val adapter = GroupieAdapter()
    /**
     * Subscription of the current view, disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than with the view, so close can revert them even when back is pressed
        // before or after the view exists.
        sections = createSections()
        // Back goes through close, so leaving by Back undoes the changes just like the toolbar's
        // navigation button.
        addBackPressedDispatcher(::close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation button reverts like Back.
        ViewCompat.requireViewById<Toolbar>(view, R.id.filtersToolbar).setNavigationOnClickListener { close() }
        ViewCompat.requireViewById<View>(view, R.id.filtersApplyButton).setOnClickListener { apply() }
        // The adapter is attached before the subscription below starts filling it.
        ViewCompat.requireViewById<RecyclerView>(view, R.id.filtersList).adapter = adapter
        // For a domestic search with two airport groups there are six sections, the last is
        // dropped, and five streams are combined.
        disposable = dependencies.isSearchInternational(searchSign)
            .flatMapObservable { international ->
                // Payment methods come last and apply to international searches only
                val shown = sections.dropLast(if (international) 0 else 1)
                // combineLatest hands its combiner an array of untyped values and emits only once
                // every section's stream has emitted; the rows are concatenated in section order.
                @Suppress("UNCHECKED_CAST")
                Observable.combineLatest(shown.map { it.rows() }) { rows ->
                    rows.flatMap { it as List<FiltersRowItem> }
                }
            }
            .subscribe(adapter::update)
    }

    override fun onDestroyView() {
        // Disposed before the view goes so no update reaches an adapter whose list is gone.
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Every interactor gets the same sign and repository, so all sections edit one filter tree.
     */
    private fun createSections(): List<Section> = with(dependencies) {
        val sign = searchSign
        val agencies = AgencyFiltersPickerInteractorV2(AgencyFiltersPickerInitialParams(sign), filtersRepository, devSettings)
        val aircraftParams = AircraftFiltersPickerInitialParams(sign)
        val aircrafts = AircraftFiltersPickerInteractorV2(filtersRepository, aircraftParams, deviceDataProvider)
        val airlineParams = AirlineFiltersPickerInitialParams(sign)
        airlines = AirlineFiltersPickerInteractorV2(filtersRepository, airlineParams, isSearchV3Enabled, deviceDataProvider)
        val payments = PaymentMethodFiltersPickerInteractor(PaymentMethodFiltersPickerInitialParams(sign), filtersRepository)
        // Counts the airport filter groups among the flattened ticket filters; two groups give
        // indices 0 and 1 and so two airport sections.
        val segments = filtersRepository.get(sign).ticketFilters.flatten().filterIsInstance<AirportsFilterGroup>().indices
        // The fixed sections come first, then the airport sections, then payments, matching the
        // dropLast in onViewCreated.
        listOf(
            Section(getString(R.string.filters_section_agencies), agencies.observeViewModel(), agencies::checkAllAgencies) {
                agencies.revertChangedFilters()
            },
            Section(null, aircrafts.observeViewModel(), aircrafts::checkAllAircrafts) { aircrafts.revertChangedFilters() },
            Section(getString(R.string.filters_section_airlines), airlines.observeViewModel(), airlines::checkAllItems) {
                airlines.revertChangedFilters()
            },
        ) + segments.map { index ->
            val params = AirportFiltersPickerInitialParams(sign, index, AirportFiltersMode.ALL)
            val airports = AirportFiltersPickerInteractorV2(filtersRepository, params, deviceDataProvider)
            // The header shows the index plus one, so the first airport group is numbered 1.
            val header = getString(R.string.filters_section_airports, index + 1)
            // Each airport section gets its own interactor, so revert undoes only that group.
            Section(header, airports.observeViewModel(), airports::checkAllAirports) {
                airports.revertChangedFilters()
            }
        } + Section(getString(R.string.filters_section_payment_methods), payments.observeViewModel(), payments::checkAllFilters) {
            payments.revertChangedFilters()
        }
    }

    /**
     * Maps every emission of the section's items to rows, with the section header first when it
     * has one.
     */
    private fun Section.rows(): Observable<List<FiltersRowItem>> = items.map { items ->
        listOfNotNull(header?.let(::headerRow)) + items.flatMap { item ->
            when (item) {
                is FiltersListItem.FilterNote -> listOf(headerRow("${item.title}\n${item.body}"))
                is FiltersListItem.FilterSectionHeader -> listOf(headerRow(item.title))
                // Dividers carry no title, so every divider shares the empty title and counts as
                // the same item when diffed.
                FiltersListItem.FiltersSectionDivider -> listOf(FiltersRowItem(R.layout.item_filters_divider))
                is FiltersListItem.SelectAllFiltersItem -> {
                    // Checked only when every child filter is enabled; a group with no children
                    // counts as checked.
                    val checked = item.filters.childFilters.all { it.isEnabled }
                    // Toggling calls the section's own check-all, which differs per picker.
                    listOf(checkRow(getString(R.string.filters_select_all), checked, checkAll))
                }
                is FiltersListItem.SelectLowcostersItem -> {
                    // Waits on the current thread for the first value of the lowcoster stream to
                    // get the state at the time of this emission.
                    val checked = item.checkedObservable.blockingFirst()
                    listOfNotNull(
                        checkRow(getString(R.string.filters_lowcosters), checked, airlines::checkLowcosters),
                        FiltersRowItem(R.layout.item_filters_divider).takeIf { item.withDivider },
                    )
                }
                is FiltersListItem.AllianceFilterItem -> listOf(
                    checkRow(item.allianceName, item.filter.isEnabled) {
                        // The filter is updated first and the airlines interactor is then told the
                        // alliance's new state.
                        item.filter.isEnabled = it
                        airlines.setAllianceChecked(item.allianceName, it)
                    },
                )
                is FiltersListItem.AgencyFilterItem -> listOf(filterRow(item.filter, item.title))
                is FiltersListItem.AircraftFilterItem -> listOf(filterRow(item.filter, item.name))
                is FiltersListItem.AirlineFilterItem ->
                    listOf(filterRow(item.carrierFilter, "${item.airlineName} (${item.iataCode.value})"))
                is FiltersListItem.AirportFilterItem -> with(item) {
                    // The title reads airport name, city code in brackets, then city and country.
                    listOf(filterRow(filter, "$airportName ($cityCode), $cityName, $countryName"))
                }
                is FiltersListItem.PaymentMethodItem -> listOf(filterRow(item.filter, item.name.text()))
            }
        }
    }

    /**
     * A payment method's name is either a string resource, resolved here, or plain text used as it
     * is.
     */
    private fun PaymentMethodName.text(): String = when (this) {
        is PaymentMethodName.StringRes -> getString(id)
        is PaymentMethodName.StringName -> name
    }

    /**
     * Header rows use the default unchecked state and a no-op callback.
     */
    private fun headerRow(title: String) = FiltersRowItem(R.layout.item_filters_header, title)

    /**
     * Every check row, including select-all, lowcosters and alliances, is built here.
     */
    private fun checkRow(title: String, checked: Boolean, onChecked: (Boolean) -> Unit) =
        FiltersRowItem(R.layout.item_filters_row, title, checked, onChecked)

    /**
     * A toggle sets isEnabled on the filter directly; only close undoes it, through the sections'
     * revert.
     */
    private fun filterRow(filter: SerializableFilterWithoutParams<*>, title: String) =
        checkRow(title, filter.isEnabled) { filter.isEnabled = it }

    /**
     * Sends the UX-feedback events of the filters that now hold items back, each by its group.
     */
    private fun apply() {
        // Reads the tree as the rows left it, since every toggle already changed it.
        val head = dependencies.filtersRepository.get(searchSign)
        // A top-level group contributes each of its active children and any other filter
        // contributes itself if active; a group with active children A and B yields (group, A) and
        // (group, B), and an active plain filter X yields (X, X).
        val applied = (head.ticketFilters.childFilters + head.proposalFilters.childFilters).flatMap { filter ->
            ((filter as? FilterGroup<*, *>)?.childFilters ?: listOf(filter)).filter(Filter<*>::isActive)
                .map { FilterType(filter.id) to FilterValue(it.id) }
        }
        // Every event from this screen uses the same source value.
        val source = FiltersAppliedSource(SOURCE)
        with(dependencies.statisticsTracker) {
            // Both events are built from the same applied pairs; the two builders decide how the
            // pairs become parameters.
            trackEvent(FilterAppliedWithParams, createFilterAppliedParams(source, applied).toStatisticsParams())
            trackEvent(FilterAppliedWithType, createFilterAppliedTypeParams(source, applied).toStatisticsParams())
        }
        // Pops without reverting, so the changes made in the rows stay in the tree.
        parentFragmentManager.popBackStack()
    }

    private fun close() {
        // Reverts all sections, payments included even when the domestic list did not show them.
        sections.forEach { it.revert() }
        parentFragmentManager.popBackStack()
    }

    /**
     * Keys are wrapped as custom statistics parameters and values pass through unchanged.
     */
    private fun Map<String, String>.toStatisticsParams(): Map<StatisticsParam, Any?> =
        mapKeys { StatisticsParam.CustomParam(it.key) }

    /**
     * Ties one picker to the list: its optional header, its item stream, its check-all callback
     * and its revert.
     */
    private class Section(
        val header: String?,
        val items: Observable<List<FiltersListItem>>,
        val checkAll: (Boolean) -> Unit,
        val revert: () -> Unit,
    )

    /**
     * Sent by apply with the filter-applied parameters.
     */
    private object FilterAppliedWithParams : StatisticsEvent("filter_applied_with_params")

    /**
     * Sent by apply with the filter-applied type parameters.
     */
    private object FilterAppliedWithType : StatisticsEvent("filter_applied_with_type")

    companion object {
        /**
         * Key under which create stores the sign and the searchSign property reads it back.
         */
        private const val ARG_SEARCH_SIGN = "search_sign"
        /**
         * Source value sent with both filter-applied events.
         */
        private const val SOURCE = "flights"

        /**
         * The only path shown that sets the argument the searchSign property needs.
         */
        fun create(searchSign: SearchSign): FiltersFragment =
            FiltersFragment().apply { arguments = bundleOf(ARG_SEARCH_SIGN to searchSign) }
    }
}
