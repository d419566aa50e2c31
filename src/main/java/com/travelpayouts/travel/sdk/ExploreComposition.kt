package com.travelpayouts.travel.sdk

import android.app.Application
import context.trap.shared.feed.data.mapper.blocksource.BlockSourceMapper
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.context.trap.shared.directions.data.mapper.TrapDirectionsMapper
import cyvatix.explore.content.data.api.ExploreServiceStandIn
import cyvatix.explore.content.data.converter.besthotels.BestHotelsMapper
import cyvatix.explore.content.data.mapper.BestOffersMapper
import cyvatix.explore.content.data.mapper.EventsServiceDtoMapper
import cyvatix.explore.content.ui.ExploreContentDependencies
import cyvatix.explore.feature.restrictiondetails.RestrictionDetailsDependencies
import daldedex.volspaschers.R
import java.time.LocalDate

/**
 * The explore part of the object graph: the content of a destination (best offers, events, best
 * hotels), its guide and travel restrictions, from the explore and guide content server stand-in.
 */
class ExploreComposition(
    application: Application,
    private val placesRepository: PlacesRepository,
    placesService: PlacesService,
) : ExploreContentDependencies, RestrictionDetailsDependencies {

    private val exploreService = ExploreServiceStandIn(
        application.resources.openRawResource(R.raw.explore_stand_in).reader().use { it.readText() },
        placesService,
    )
    private val eventsMapper = EventsServiceDtoMapper(placesRepository)

    /**
     * Falls back to the given code when the found place has no city code. For example, an airport
     * with a null cityCode yields its own IATA code.
     */
    override fun getCityCode(iata: String) =
        placesRepository.getAirportOrStationForIata(iata).map { it.cityCode ?: iata }

    /**
     * Dates go to the service as LocalDate.toString text, such as 2024-05-01. A null return date
     * stays null, as for a one-way trip.
     */
    override fun getBestOffers(origin: String, destination: String, departDate: LocalDate, returnDate: LocalDate?) =
        exploreService.getBestOffers(origin, destination, departDate.toString(), returnDate?.toString())
            .map(BestOffersMapper::BestOffers)

    /**
     * flatMap lets the events mapper itself return an async result, which is chained after the
     * service reply.
     */
    override fun getEvents(city: String) = exploreService.getEvents(city).flatMap(eventsMapper::map)

    override fun getBestHotels(city: String) = exploreService.getBestHotels(city).map(BestHotelsMapper::map)

    override fun getTrapDirections() = exploreService.getTrapDirections().map(TrapDirectionsMapper::TrapDirections)

    /**
     * Every feed block is mapped with the same fixed currency, whatever the city.
     */
    override fun getFeed(city: String) =
        exploreService.getFeed(city).map { BlockSourceMapper.BlockSources(it, CURRENCY) }

    override fun getTravelRestrictions(city: String) = exploreService.getTravelRestrictions(city)

    private companion object {
        // The lowercase currency code the feed mapper receives.
        const val CURRENCY = "usd"
    }
}
