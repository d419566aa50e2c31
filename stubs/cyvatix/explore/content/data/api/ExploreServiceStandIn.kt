// Stands in for the explore and guide content server. Answers from a small data file of a few
// cities (res/raw/explore_stand_in.json, passed in as text): their events, best hotels, guide feeds
// and travel restrictions; the guides' directions are the cities with a feed. Best offers are
// computed: each route of the file on each day within three days of the asked dates, priced by
// the distance from the origin (places of the places server) and the weekday. A city the file
// doesn't hold answers empty.
package cyvatix.explore.content.data.api

import context.trap.shared.feed.data.dto.FeedBlockSourceDto
import cyvatix.common.places.service.api.PlaceDto
import cyvatix.common.places.service.api.PlacesService
import cyvatix.context.trap.shared.directions.data.model.HeaderDto
import cyvatix.context.trap.shared.directions.data.model.TrapDirectionDto
import cyvatix.context.trap.shared.directions.data.model.TrapDirectionsResponse
import cyvatix.explore.content.data.model.besthotels.BestHotelsResponse
import cyvatix.explore.content.data.model.bestoffers.BestOfferDto
import cyvatix.explore.content.data.model.bestoffers.BestOffersResponse
import cyvatix.explore.content.data.model.bestoffers.FlightDto
import cyvatix.explore.content.data.model.bestoffers.LayoverDto
import cyvatix.explore.content.data.model.bestoffers.SegmentDto
import cyvatix.explore.content.data.model.events.EventsResponse
import cyvatix.explore.feature.restrictiondetails.data.TravelRestrictionsResponse
import io.reactivex.Single
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

class ExploreServiceStandIn(
    json: String,
    private val placesService: PlacesService,
) : ExploreService {

    private val data = Json { explicitNulls = false }.decodeFromString(Data.serializer(), json)

    override fun getBestOffers(origin: String, destination: String, departDate: String, returnDate: String?) =
        Single.fromCallable {
            val from = place(origin)
            val to = place(destination)
            val offers = if (from == null || to == null || to.cityCode !in data.cities) {
                emptyList()
            } else {
                val depart = LocalDate.parse(departDate)
                val back = returnDate?.let(LocalDate::parse)
                data.routes
                    .filter { route -> route.via?.let(::place)?.cityCode.let { it != from.cityCode && it != to.cityCode } }
                    .flatMap { route ->
                        (-DAYS..DAYS).filterNot { depart.plusDays(it).isBefore(LocalDate.now()) }
                            .map { shift -> offer(route, from, to, depart.plusDays(shift), back?.plusDays(shift)) }
                    }
            }
            BestOffersResponse(
                cheapest = offers.minByOrNull { it.value },
                cheapestConvenient = offers.filter { it.convenient }.minByOrNull { it.value },
                cheapestDirect = offers.filter { it.numberOfChanges == 0 }.minByOrNull { it.value },
            )
        }

    override fun getEvents(city: String) = Single.just(city(city).events)

    override fun getBestHotels(city: String) = Single.just(city(city).hotels)

    override fun getTrapDirections() = Single.fromCallable {
        TrapDirectionsResponse(
            directionDtos = data.cities.filterValues { it.feed.isNotEmpty() }
                .map { (code, _) -> TrapDirectionDto(code, place(code)?.name ?: code) },
            headerDto = data.header,
        )
    }

    override fun getFeed(city: String) = Single.just(city(city).feed)

    override fun getTravelRestrictions(city: String) = Single.just(city(city).restrictions)

    private fun city(code: String) = data.cities[code] ?: City()

    private fun place(code: String): PlaceDto? =
        placesService.autocomplete(code, "en", emptyArray()).blockingGet().firstOrNull { it.code == code }

    /**
     * The fare grows with the distance flown, as the flight search stand-in's does, times the
     * route's and the departure weekday's factors, for each way.
     */
    private fun offer(route: Route, from: PlaceDto, to: PlaceDto, depart: LocalDate, back: LocalDate?): BestOfferDto {
        val stops = listOfNotNull(from, route.via?.let(::place), to)
        val segments = listOfNotNull(segment(route, stops, depart), back?.let { segment(route, stops.reversed(), it) })
        val km = stops.zipWithNext(::distance).sum()
        return BestOfferDto(
            value = ((40 + km * 0.07) * segments.size * route.factor * WEEKDAY_FACTORS[depart.dayOfWeek.ordinal]).roundToInt(),
            tripClassType = "Y",
            showToAffiliates = true,
            returnDate = back?.toString(),
            originIata = from.code,
            numberOfChanges = stops.size - 2,
            gate = route.gate,
            foundAt = LocalDateTime.now(ZoneOffset.UTC).format(FOUND_AT),
            durationMins = segments.sumOf { it.durationSeconds } / 60,
            distance = km.roundToInt(),
            destinationIata = to.code,
            departDate = depart.toString(),
            isActual = true,
            convenient = segments.flatMap { it.flights }.all { it.departTime.take(2).toInt() in DAY_HOURS },
            signature = "${route.airline}:${from.code}-${to.code}:$depart:${back ?: ""}",
            segments = segments,
            airline = route.airline,
        )
    }

    private fun segment(route: Route, stops: List<PlaceDto>, date: LocalDate): SegmentDto {
        val start = date.atTime(route.hour, 0)
        var time = start
        val flights = mutableListOf<FlightDto>()
        val layovers = mutableListOf<LayoverDto>()
        stops.zipWithNext { from, to ->
            if (flights.isNotEmpty()) {
                layovers += LayoverDto(false, time.hour !in DAY_HOURS, LAYOVER.seconds.toInt(), from.countryCode, from.code, from.code)
                time += LAYOVER
            }
            val duration = Duration.ofMinutes(30 + (distance(from, to) / 800 * 60).roundToLong())
            val end = time + duration
            val number = "${route.airline}${100 + (from.code + to.code).hashCode().mod(800)}"
            flights += FlightDto(
                from.code, to.code, duration.seconds.toInt(), time.toLocalDate().toString(), time.toLocalTime().toString(),
                end.toLocalDate().toString(), end.toLocalTime().toString(), number, route.airline, route.aircraft,
            )
            time = end
        }
        return SegmentDto(
            start.toLocalDate().toString(), start.toLocalTime().toString(), time.toLocalDate().toString(),
            time.toLocalTime().toString(), Duration.between(start, time).seconds.toInt(), layovers, flights,
        )
    }

    private fun distance(a: PlaceDto, b: PlaceDto): Double {
        val rad = Math.PI / 180
        val cosine = sin(a.latitude * rad) * sin(b.latitude * rad) +
            cos(a.latitude * rad) * cos(b.latitude * rad) * cos((a.longitude - b.longitude) * rad)
        return EARTH_RADIUS_KM * acos(cosine.coerceIn(-1.0, 1.0))
    }

    @Serializable
    private class Data(val header: HeaderDto?, val routes: List<Route>, val cities: Map<String, City>)

    @Serializable
    private class Route(
        val airline: String,
        val via: String? = null,
        val hour: Int,
        val factor: Double,
        val gate: String,
        val aircraft: String,
    )

    @Serializable
    private class City(
        val events: EventsResponse = EventsResponse(emptyList(), emptyList(), null),
        val hotels: BestHotelsResponse = BestHotelsResponse(emptyList(), null),
        val feed: List<FeedBlockSourceDto> = emptyList(),
        val restrictions: TravelRestrictionsResponse = TravelRestrictionsResponse(false, ""),
    )

    private companion object {
        const val DAYS = 3L
        const val EARTH_RADIUS_KM = 6371.0
        val DAY_HOURS = 6..21
        val LAYOVER: Duration = Duration.ofHours(2)
        val WEEKDAY_FACTORS = listOf(1.0, 0.9, 0.85, 0.95, 1.15, 1.2, 1.1)
        val FOUND_AT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
    }
}
