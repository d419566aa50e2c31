package cyvatix.explore.content.data.api

import context.trap.shared.feed.data.dto.FeedBlockSourceDto
import cyvatix.context.trap.shared.directions.data.model.TrapDirectionsResponse
import cyvatix.explore.content.data.model.besthotels.BestHotelsResponse
import cyvatix.explore.content.data.model.bestoffers.BestOffersResponse
import cyvatix.explore.content.data.model.events.EventsResponse
import cyvatix.explore.feature.restrictiondetails.data.TravelRestrictionsResponse
import io.reactivex.Single

/**
 * The explore and guide content server: what a destination offers, by its city code, and the best
 * offers to it from an origin around the asked dates (ISO dates).
 */
interface ExploreService {
    /**
     * A null returnDate leaves the return out; each of the three offers in the answer may be
     * missing.
     */
    fun getBestOffers(origin: String, destination: String, departDate: String, returnDate: String?): Single<BestOffersResponse>

    fun getEvents(city: String): Single<EventsResponse>

    fun getBestHotels(city: String): Single<BestHotelsResponse>

    /**
     * Takes no city: the whole list of guided destinations, which the caller then searches.
     */
    fun getTrapDirections(): Single<TrapDirectionsResponse>

    fun getFeed(city: String): Single<List<FeedBlockSourceDto>>

    fun getTravelRestrictions(city: String): Single<TravelRestrictionsResponse>
}
