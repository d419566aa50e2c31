/*
 * Holds the search result that merging and post-processing change in place. The lookup maps and
 * tags are mutable collections filled through putAll and +=. Ticket and flight lists, meta and the
 * single values are vars replaced wholesale. The companion's mutate functions give a block access
 * to this class from any SearchResult, unwrapping a FilteredSearchResult first.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.model

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.DirectFlight
import cyvatix.context.flights.general.shared.engine.model.Equipment
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.model.Meta
import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketCampaign
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultDiff
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultId
import cyvatix.context.flights.general.shared.engine.model.tags.SearchTag
import cyvatix.context.flights.general.shared.engine.modelids.AllianceId
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentCode
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.shared.places.Airport
import cyvatix.shared.places.City
import cyvatix.shared.places.Country
import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata

/**
 * id and searchSign are fixed for the result's lifetime. The fields with defaults start empty or
 * null, and several of them are filled only by a later merge.
 */
internal data class MutableSearchResult(
    override val id: SearchResultId,
    override val searchSign: SearchSign,
    override var tickets: List<Ticket>,
    override var softTickets: List<Ticket>,
    override var hiddenGatesTickets: List<Ticket>,
    override var brandTickets: Map<GateId, Ticket>,
    override val currencyRates: MutableMap<String, Double>,
    override val carriers: MutableMap<CarrierIata, Carrier>,
    override val gates: MutableMap<GateId, Gate>,
    override val airports: MutableMap<LocationIata, Airport>,
    override val cities: MutableMap<LocationIata, City>,
    override val countries: MutableMap<CountryCode, Country>,
    override val equipments: MutableMap<EquipmentCode, Equipment>,
    override val tags: MutableList<SearchTag>,
    override var flights: List<Flight>,
    override val alliances: MutableMap<AllianceId, String>,
    override var meta: Meta,
    override var directFlights: List<DirectFlight>,
    override var requiredTickets: List<Ticket> = emptyList(),
    override var brandTicketCampaigns: List<BrandTicketCampaign> = emptyList(),
    override var cheapestTicket: Ticket? = null,
    override var cheapestWithoutAirportPrecheck: Ticket? = null,
    override var filtersState: FiltersState? = null,
    override var filterBoundaries: FiltersState? = null,
    override var degradedFilterBoundaries: FiltersState? = null,
    override var sortType: SortType? = null,
    override var resultsUrl: String? = null,
    override var diff: SearchResultDiff? = null,
) : SearchResult {

    companion object {
        /**
         * Both mutate functions compile to the same JVM signature, taking a SearchResult and a
         * function, so this one needs its own JVM name.
         */
        @JvmName("mutateModel")
        fun <R> mutate(model: SearchResult, block: MutableSearchResult.() -> R): R = model.mutate(block)

        /**
         * Returns whatever the block returns, which lets SearchResultMerger hand back its diff
         * from inside the block.
         */
        fun <R> SearchResult.mutate(block: MutableSearchResult.() -> R): R = mutable().block()

        /**
         * A FilteredSearchResult is unwrapped through its result, recursively, so changes reach
         * the wrapped result; any other implementation fails with IllegalStateException.
         */
        private fun SearchResult.mutable(): MutableSearchResult = when (this) {
            is MutableSearchResult -> this
            is FilteredSearchResult -> result.mutable()
            else -> error("Unknown search result ${this::class}")
        }
    }
}
