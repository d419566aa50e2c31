/*
 * What FlightSearchService.start returns: the searchId that results requests carry, places, and
 * currency rates keyed by string. Brand campaigns, tags and the results URL may each be null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.features.BrandTicketDto

data class SearchStartResponse(
    val searchId: String,
    val places: PlacesDto,
    val currencyRates: Map<String, Double>,
    val brandTicketCampaigns: List<BrandTicketDto>?,
    val tags: List<String>?,
    val resultsUrl: String?,
)
