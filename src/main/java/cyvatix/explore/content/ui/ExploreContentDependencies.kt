/*
 * What the explore content screen needs from its host: it resolves a code to a city, asks for that
 * city's events, hotels and feed, and also asks for offers by codes and dates and for the guide
 * directions, each as a one-value Single.
 */
package cyvatix.explore.content.ui

import context.trap.shared.feed.domain.entity.BlockSource
import cyvatix.context.trap.shared.directions.domain.entity.TrapDirections
import cyvatix.explore.content.domain.model.BestOffers
import cyvatix.explore.content.domain.model.EventsService
import cyvatix.explore.content.domain.model.besthotel.BestHotels
import cyvatix.library.dependencies.Dependencies
import io.reactivex.Single
import java.time.LocalDate

interface ExploreContentDependencies : Dependencies {
    /** The city of a city, airport or station code. */
    fun getCityCode(iata: String): Single<String>

    fun getBestOffers(origin: String, destination: String, departDate: LocalDate, returnDate: LocalDate?): Single<BestOffers>

    fun getEvents(city: String): Single<EventsService>

    fun getBestHotels(city: String): Single<BestHotels>

    fun getTrapDirections(): Single<TrapDirections>

    fun getFeed(city: String): Single<List<BlockSource>>
}
