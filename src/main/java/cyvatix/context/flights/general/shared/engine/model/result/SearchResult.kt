/*
 * Everything one search returns: tickets grouped by kind, lookup maps from ids to carriers, gates,
 * places, alliances and equipment, plus currency rates, tags, metadata, and the sort and filter
 * state. FilteredSearchResult implements the interface by delegating every member to a wrapped
 * result, so a member added here is delegated there without further change.
 * CreateFilteredSearchResultUseCase and CopySearchResultUseCase build new results from an existing
 * one.
 */
package cyvatix.context.flights.general.shared.engine.model.result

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

interface SearchResult {
    /**
     * Its value becomes the default FilteredResultId when a filtered result is created from this
     * result.
     */
    val id: SearchResultId
    val searchSign: SearchSign
    /**
     * FilteredSearchResult.isEmpty reads this list through delegation.
     */
    val tickets: List<Ticket>
    val softTickets: List<Ticket>
    val hiddenGatesTickets: List<Ticket>
    val requiredTickets: List<Ticket>
    /**
     * Keyed by gate, so each gate holds at most one brand ticket.
     */
    val brandTickets: Map<GateId, Ticket>
    val brandTicketCampaigns: List<BrandTicketCampaign>
    val cheapestTicket: Ticket?
    val cheapestWithoutAirportPrecheck: Ticket?
    val directFlights: List<DirectFlight>
    /**
     * The lookup maps below key each entity by a typed id, except alliances, whose values are
     * plain name strings.
     */
    val flights: List<Flight>
    val carriers: Map<CarrierIata, Carrier>
    val gates: Map<GateId, Gate>
    val airports: Map<LocationIata, Airport>
    val cities: Map<LocationIata, City>
    val countries: Map<CountryCode, Country>
    val alliances: Map<AllianceId, String>
    val equipments: Map<EquipmentCode, Equipment>
    /**
     * Keyed by a plain string, not a typed id.
     */
    val currencyRates: Map<String, Double>
    val tags: List<SearchTag>
    val meta: Meta
    /**
     * The same nullable FiltersState type as the boundaries below. Inside a FiltersState, a null
     * field means that filter is not set.
     */
    val filtersState: FiltersState?
    val filterBoundaries: FiltersState?
    val degradedFilterBoundaries: FiltersState?
    val sortType: SortType?
    val resultsUrl: String?
    val diff: SearchResultDiff?
}
