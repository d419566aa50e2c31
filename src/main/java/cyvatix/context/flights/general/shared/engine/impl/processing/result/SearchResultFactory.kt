/*
 * Builds search result models: empty ones, ones filled from the first search-start response, and
 * fresh copies of existing results. Every path goes through createEmptyMutableResult, so each
 * result gets a new id from the UniqueStringGenerator even when its contents are copied. In the
 * start-response path, countries are mapped first, then cities, then airports, because each step
 * reads the map filled by the step before it. The filtered variant hands the empty result to the
 * filtered-result use case.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.result

import cyvatix.context.flights.general.shared.engine.UniqueStringGenerator
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.AirportsMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.CitiesMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.CountriesMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.CurrencyRatesMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.SearchTagsMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads.BrandTicketCampaignsMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.SearchStartResponse
import cyvatix.context.flights.general.shared.engine.model.Meta
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultId
import cyvatix.context.flights.general.shared.engine.usecase.model.CreateFilteredSearchResultUseCase

internal class SearchResultFactory(
    private val uniqueStringGenerator: UniqueStringGenerator,
    private val createFilteredSearchResult: CreateFilteredSearchResultUseCase,
) {

    /**
     * Returns the mutable model typed as the read-only SearchResult, so callers get an empty
     * result with a new id and no content.
     */
    fun createEmpty(sign: String): SearchResult = createEmptyMutableResult(sign)

    /**
     * A new empty result is built on each call, so two calls give filtered results built over
     * different ids.
     */
    fun createFilteredEmpty(sign: String): FilteredSearchResult {
        return createFilteredSearchResult(createEmpty(sign))
    }

    /**
     * Fills a new result from the start response, localised by language; tickets, flights,
     * carriers and gates stay empty here.
     */
    fun create(
        sign: String,
        startResponse: SearchStartResponse,
        language: String,
    ): SearchResult {
        // The mapping order inside apply matters: CitiesMapper receives the countries map and
        // AirportsMapper the cities map, so moving a block up would pass them an empty map.
        return createEmptyMutableResult(sign).apply {
            countries.putAll(
                CountriesMapper.map(
                    sign = searchSign,
                    source = startResponse.places.countries,
                    language = language,
                ),
            )
            cities.putAll(
                CitiesMapper.map(
                    sign = searchSign,
                    source = startResponse.places.cities,
                    language = language,
                    countries = countries,
                ),
            )
            airports.putAll(
                AirportsMapper.map(
                    sign = sign,
                    source = startResponse.places.airports,
                    language = language,
                    cities = cities,
                ),
            )
            // Currency rates and tags are appended to the empty collections, while
            // brandTicketCampaigns and resultsUrl are plain assignments of the mapped values.
            currencyRates.putAll(CurrencyRatesMapper.map(startResponse.currencyRates))
            brandTicketCampaigns = BrandTicketCampaignsMapper.map(startResponse.brandTicketCampaigns)
            tags.addAll(SearchTagsMapper.map(startResponse.tags))
            resultsUrl = startResponse.resultsUrl
        }
    }

    /**
     * Copies every listed field of old into a new mutable result with the same sign but a new id.
     * Lists and maps are new containers, but their elements are the same objects, so changing a
     * ticket in the copy also changes it in old.
     */
    fun create(old: SearchResult): SearchResult {
        return createEmptyMutableResult(old.searchSign).apply {
            tickets += old.tickets
            softTickets += old.softTickets
            flights += old.flights
            carriers.putAll(old.carriers)
            airports.putAll(old.airports)
            cities.putAll(old.cities)
            countries.putAll(old.countries)
            gates.putAll(old.gates)
            currencyRates.putAll(old.currencyRates)
            hiddenGatesTickets += old.hiddenGatesTickets
            tags += old.tags
            alliances.putAll(old.alliances)
            equipments.putAll(old.equipments)
            // Non-collection fields are assigned by reference, so the copy and old hold the same
            // meta, filter and ticket objects.
            meta = old.meta
            filterBoundaries = old.filterBoundaries
            degradedFilterBoundaries = old.degradedFilterBoundaries
            filtersState = old.filtersState
            brandTickets = old.brandTickets
            brandTicketCampaigns = old.brandTicketCampaigns
            sortType = old.sortType
            cheapestTicket = old.cheapestTicket
            cheapestWithoutAirportPrecheck = old.cheapestWithoutAirportPrecheck
            resultsUrl = old.resultsUrl
            directFlights += old.directFlights
        }
    }

    /**
     * Each call asks the generator for a new id, and every collection starts as a new, empty
     * mutable instance, so results never share containers. Meta starts as Meta(0, 0, 0).
     */
    fun createEmptyMutableResult(searchSign: String): MutableSearchResult {
        return MutableSearchResult(
            id = SearchResultId(uniqueStringGenerator.generate()),
            searchSign = searchSign,
            tickets = mutableListOf(),
            softTickets = mutableListOf(),
            hiddenGatesTickets = mutableListOf(),
            brandTickets = mutableMapOf(),
            currencyRates = mutableMapOf(),
            carriers = mutableMapOf(),
            gates = mutableMapOf(),
            airports = mutableMapOf(),
            cities = mutableMapOf(),
            countries = mutableMapOf(),
            equipments = mutableMapOf(),
            tags = mutableListOf(),
            flights = mutableListOf(),
            alliances = mutableMapOf(),
            meta = Meta(0, 0, 0),
            directFlights = mutableListOf(),
        )
    }
}
