/*
 * Builds an EventsService from an events response: it first resolves a city name per event city
 * code through PlacesRepository, then pairs artists with their music events using those names. The
 * result is one Single, which fails if any city-name lookup fails.
 */
package cyvatix.explore.content.data.mapper

import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.explore.content.data.model.events.EventsResponse
import cyvatix.explore.content.data.model.events.ExploreEventDto
import cyvatix.explore.content.domain.model.Events
import cyvatix.explore.content.domain.model.EventsService
import io.reactivex.Observable
import io.reactivex.Single

class EventsServiceDtoMapper(private val placesRepository: PlacesRepository) {
    fun map(eventsResponse: EventsResponse): Single<EventsService> {
        // Lookups may finish in any order; when events share a city code, toMap keeps whichever
        // pair was emitted last.
        val cityNames = Observable.fromIterable(eventsResponse.events)
            .flatMapSingle { exploreEvent ->
                getCityName(exploreEvent, placesRepository).map { cityName ->
                    exploreEvent.cityIata to cityName
                }
            }
            .toList()
            .map { it.toMap() }

        val events = cityNames
            .map { citiesName ->
                eventsResponse.artists
                    .sortedByDescending { it.rating }
                    .mapNotNull { artistDto ->
                        eventsResponse.events.find {
                            it.artistId == artistDto.id && it.eventType == EVENT_TYPE
                        }?.let { eventDto ->
                            Events(
                                artistName = artistDto.name,
                                cityName = citiesName[eventDto.cityIata] ?: eventDto.cityName,
                                cityIata = eventDto.cityIata.orEmpty(),
                                date = eventDto.date.orEmpty(),
                                thumbUrl = artistDto.thumbUrl,
                                artistId = eventDto.artistId,
                                eventId = eventDto.id
                            )
                        }
                    }
            }

        // A missing total count becomes 0.
        return events.map { EventsService(eventsResponse.totalCount ?: 0, it) }
    }

    private fun getCityName(exploreEvent: ExploreEventDto, placesRepository: PlacesRepository): Single<String> =
        Single.defer {
            // Deferred so the lookup starts only on subscription; events without a city code reuse
            // their own city name.
            exploreEvent.cityIata
                ?.let { placesRepository.getCityNameForIata(it) }
                ?: Single.just(exploreEvent.cityName)
        }

    companion object {
        private const val EVENT_TYPE = "music"
    }
}
