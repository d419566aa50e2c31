// Stands in for the flight search server. Answers the start request and the results requests from
// the request itself (its directions, dates, passengers, trip class and airport-or-city setting), a
// small data file of carriers and gates (res/raw/flight_search_stand_in.json) and the places
// stand-in's places (res/raw/places_stand_in.csv): for each direction direct tickets of every
// carrier between the airports searched (low-cost carriers use only a city's secondary airports when
// it has several) and one-stop tickets through the hubs, each with proposals of several gates (with
// the bank cards each gate accepts); the search is finished after PARTS results answers. A gate that hides its proposals offers only on the last answer's tickets, once the
// earlier answers have made the gate known; it runs the brand-ticket campaign at the top of the
// results, with a tracking pixel.
package cyvatix.context.flights.general.shared.engine.impl.service

import com.google.gson.Gson
import cyvatix.common.places.service.api.PlaceDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.request.GetResultRequest
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AcceptedCardDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AgentInfoDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AirlineDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AllianceDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.BaggageDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.CarrierDesignatorDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ChunkDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.DirectFlightDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.EquipmentDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightLegDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightTermDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.GetResultResponse
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.MetaDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.PriceDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ProposalDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ScheduleDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.SegmentDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferTermDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.DirectionDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.SearchParamsDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.AirportInfoDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.CityInfoDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.CountryInfoDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.PlacesDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.SearchStartResponse
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.features.BrandTicketDto
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

class FlightSearchServiceStandIn(json: String, places: List<PlaceDto>) : FlightSearchService {

    private val data = Gson().fromJson(json, Data::class.java)
    private val airports = places.filter { it.type == "airport" }
    private val searches = mutableMapOf<String, SearchParamsDto>()

    override fun start(params: SearchParamsDto): SearchStartResponse {
        val searchId = UUID.randomUUID().toString()
        searches[searchId] = params
        val campaigns = data.gates.filter { it.hideProposals }
            .map { BrandTicketDto(it.id, "top", "https://pixel.example/brand-ticket?gate=${it.id}") }
        return SearchStartResponse(searchId, places(params), data.currencyRates, campaigns, null, null)
    }

    /**
     * The tickets are split into [PARTS] answers in a fixed order; the timestamp sent back is the
     * number of parts given so far.
     */
    override fun getResults(request: GetResultRequest): GetResultResponse {
        val params = checkNotNull(searches[request.searchId]) { "Unknown search ${request.searchId}" }
        val part = request.lastUpdateTimestamp.toInt()
        val legs = mutableListOf<FlightLegDto>()
        val tickets = tickets(params, legs, request.searchByAirport)
        val partTickets = tickets.filterIndexed { index, _ -> index % PARTS == part }
        val cheapest = cheapest(tickets)
        val cheapestOfCities = if (request.searchByAirport) cheapest(tickets(params, legs, byAirport = false)) else cheapest
        val chunk = ChunkDto(
            id = "${request.searchId}-$part",
            places = places(params),
            airlines = data.carriers.map { AirlineDto(it.iata, text(it.name), it.isLowcost, it.alliance) },
            agents = data.gates.map {
                AgentInfoDto(it.id, text(it.name), it.paymentMethods, true, it.hideProposals, false)
            },
            flightLegs = legs,
            tickets = partTickets,
            cheapestTicket = cheapest,
            cheapestWithoutAirportPrecheck = cheapestOfCities,
            directFlights = directFlights(partTickets, legs),
            alliances = data.carriers.mapNotNull { it.alliance }.distinct()
                .mapIndexed { index, name -> AllianceDto(index + 1, name) },
            meta = MetaDto(tickets.size, tickets.size, tickets.count { it.isDirect() }),
        )
        return GetResultResponse(listOf(chunk), part + 1L, part + 1 >= PARTS)
    }

    private fun places(params: SearchParamsDto): PlacesDto {
        val places = (params.directions.flatMap { listOf(it.origin, it.destination) } + data.hubs)
            .flatMap { airports(it, byAirport = false) }
            .distinct()
        return PlacesDto(
            countries = places.distinctBy { it.countryCode }.map { CountryInfoDto(it.countryCode, text(it.countryName)) },
            cities = places.groupBy { it.cityCode }.map { (city, airports) ->
                val first = airports.first()
                CityInfoDto(city, text(first.cityName), first.countryCode, first.timeZone, airports.map { it.code })
            },
            airports = places.map { AirportInfoDto(it.code, text(it.name), it.cityCode, it.latitude, it.longitude) },
        )
    }

    /**
     * By airport, the airport of the code (a city code gives the city's airports); otherwise all the
     * airports of the code's city.
     */
    private fun airports(code: String, byAirport: Boolean): List<PlaceDto> {
        val airport = airports.firstOrNull { it.code == code }
        return if (byAirport && airport != null) listOf(airport) else airports.filter { it.cityCode == (airport?.cityCode ?: code) }
    }

    private fun airport(code: String) = airports.first { it.code == code }

    private fun Carrier.serves(airport: PlaceDto): Boolean {
        val cityAirports = airports.filter { it.cityCode == airport.cityCode }
        return !isLowcost || cityAirports.size == 1 || airport != cityAirports.first()
    }

    /**
     * Ticket i takes route option i of every direction: one direct option per carrier, pair of
     * airports it serves and departure hour, then one option through each hub between the first
     * airports.
     */
    private fun tickets(params: SearchParamsDto, legs: MutableList<FlightLegDto>, byAirport: Boolean): List<TicketDto> {
        val routes = params.directions.map { direction ->
            val origins = airports(direction.origin, byAirport)
            val destinations = airports(direction.destination, byAirport)
            val direct = data.carriers.flatMap { carrier ->
                origins.filter { carrier.serves(it) }.flatMap { origin ->
                    destinations.filter { carrier.serves(it) }.flatMap { destination ->
                        DEPARTURE_HOURS.map { hour -> listOf(Hop(carrier, origin, destination, hour)) }
                    }
                }
            }
            val origin = origins.firstOrNull() ?: return emptyList()
            val destination = destinations.firstOrNull() ?: return emptyList()
            val oneStop = data.hubs.map(::airport)
                .filter { it.cityCode != origin.cityCode && it.cityCode != destination.cityCode }
                .mapIndexed { index, hub ->
                    val carrier = data.carriers[(data.carriers.size - 1 - index).mod(data.carriers.size)]
                    listOf(Hop(carrier, origin, hub, 9), Hop(carrier, hub, destination, null))
                }
            direction to direct + oneStop
        }
        val count = routes.minOf { it.second.size }
        return (0 until count).map { index ->
            val segments = routes.map { (direction, options) -> segment(direction, options[index], legs) }
            val signature = segments.joinToString("|") { segment ->
                segment.flightsIndexes.joinToString(",") { legs[it].signature }
            }
            val flights = segments.flatMap { it.flightsIndexes }
            val base = flights.sumOf { fare(legs[it]) } * (CLASS_FACTORS[params.tripClass] ?: 1.0)
            TicketDto(
                signature = signature,
                segments = segments,
                proposals = data.gates
                    .filter { gate -> !gate.hideProposals || index % PARTS == PARTS - 1 }
                    .map { gate -> proposal(signature, gate, base, params, flights, segments, legs) },
                hashsum = signature.hashCode().toLong(),
                popularity = 1.0 / (index + 1),
            )
        }
    }

    private fun segment(direction: DirectionDto, hops: List<Hop>, legs: MutableList<FlightLegDto>): SegmentDto {
        var departure: ZonedDateTime? = null
        val indexes = hops.map { hop ->
            val zone = ZoneId.of(hop.origin.timeZone)
            val start = hop.hour?.let { LocalDate.parse(direction.date).atTime(LocalTime.of(it, 0)).atZone(zone) }
                ?: departure!!.plusHours(2).withZoneSameInstant(zone)
            val end = start.plus(flightDuration(hop.origin, hop.destination))
                .withZoneSameInstant(ZoneId.of(hop.destination.timeZone))
            departure = end
            val number = (100 + (hop.origin.code + hop.destination.code).hashCode().mod(800) + (hop.hour ?: 0)).toString()
            legs += FlightLegDto(
                signature = "${hop.carrier.iata}$number-${start.toLocalDateTime()}",
                origin = hop.origin.code,
                destination = hop.destination.code,
                localDepartureDateTime = start.toLocalDateTime().toString(),
                departureUnixTimestamp = start.toInstant().toEpochMilli(),
                localArrivalDateTime = end.toLocalDateTime().toString(),
                arrivalUnixTimestamp = end.toInstant().toEpochMilli(),
                operatingCarrierDesignator = CarrierDesignatorDto(hop.carrier.iata, number),
                equipment = data.equipments.getValue(hop.carrier.equipment)
                    .let { EquipmentDto(hop.carrier.equipment, it.type, it.name) },
                technicalStops = emptyList(),
            )
            legs.lastIndex
        }
        return SegmentDto(indexes, List(indexes.size - 1) { TransferDto(null) })
    }

    /**
     * Adults pay the fare, children 75% of it, infants 10%; a gate with baggage adds 15%.
     */
    private fun proposal(
        signature: String,
        gate: Gate,
        base: Double,
        params: SearchParamsDto,
        flights: List<Int>,
        segments: List<SegmentDto>,
        legs: List<FlightLegDto>,
    ): ProposalDto {
        val perPerson = base * gate.markup * if (gate.baggage) 1.15 else 1.0
        val passengers = params.passengers
        val total = perPerson * (passengers.adults + 0.75 * passengers.children + 0.1 * passengers.infants)
        val rate = data.currencyRates.getValue(gate.currency)
        val baggage = if (gate.baggage) BaggageDto(1, 23) else BaggageDto(0, null)
        return ProposalDto(
            id = "$signature:${gate.id}",
            agentId = gate.id,
            price = PriceDto(gate.currency, round(total * rate)),
            pricePerPerson = PriceDto(gate.currency, round(perPerson * rate)),
            unifiedPrice = PriceDto(data.currency, round(total)),
            flightTerms = flights.associateWith { index ->
                val leg = legs[index]
                FlightTermDto(
                    fareCode = params.tripClass + leg.operatingCarrierDesignator.number,
                    tripClass = params.tripClass,
                    seatsAvailable = 9 - gate.id % 5,
                    marketingCarrierDesignator = leg.operatingCarrierDesignator,
                    baggage = baggage,
                    handbags = BaggageDto(1, 10),
                    isCharter = false,
                )
            },
            transferTerms = segments.map { segment -> segment.transfers.map { TransferTermDto(null) } },
            weight = data.gates.size - data.gates.indexOf(gate),
            fromMainAirline = gate.id == AIRLINE_GATE_ID,
            acceptedCards = gate.acceptedCards,
        )
    }

    private fun directFlights(tickets: List<TicketDto>, legs: List<FlightLegDto>): List<DirectFlightDto> =
        tickets.filter { it.isDirect() }
            .groupBy { legs[it.segments.first().flightsIndexes.first()].operatingCarrierDesignator.carrier }
            .map { (carrier, carrierTickets) ->
                DirectFlightDto(
                    carrier = carrier,
                    cheapestTicket = carrierTickets.minBy { it.proposals.minOf { proposal -> proposal.unifiedPrice.value } },
                    schedule = carrierTickets.first().segments.indices.map { segmentIndex ->
                        carrierTickets.map { ticket ->
                            val leg = legs[ticket.segments[segmentIndex].flightsIndexes.first()]
                            ScheduleDto(listOf(ticket.signature), leg.localDepartureDateTime)
                        }
                    },
                )
            }

    /** The cheapest ticket by the proposals of the gates that show theirs, with those only. */
    private fun cheapest(tickets: List<TicketDto>): TicketDto? = tickets
        .map { ticket -> ticket.copy(proposals = ticket.proposals.filter { p -> data.gates.none { it.id == p.agentId && it.hideProposals } }) }
        .minByOrNull { ticket -> ticket.proposals.minOf { it.unifiedPrice.value } }

    private fun TicketDto.isDirect() = segments.all { it.flightsIndexes.size == 1 }

    private fun fare(leg: FlightLegDto): Double {
        val carrier = data.carriers.first { it.iata == leg.operatingCarrierDesignator.carrier }
        val km = distance(airport(leg.origin), airport(leg.destination))
        return (40 + km * 0.07) * if (carrier.isLowcost) 0.7 else 1.0
    }

    private fun flightDuration(origin: PlaceDto, destination: PlaceDto): Duration =
        Duration.ofMinutes(30 + (distance(origin, destination) / 800 * 60).roundToLong())

    private fun distance(a: PlaceDto, b: PlaceDto): Double {
        val rad = Math.PI / 180
        val cosine = sin(a.latitude * rad) * sin(b.latitude * rad) +
            cos(a.latitude * rad) * cos(b.latitude * rad) * cos((a.longitude - b.longitude) * rad)
        return EARTH_RADIUS_KM * acos(cosine.coerceIn(-1.0, 1.0))
    }

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    private fun text(value: String) = mapOf(LANGUAGE to LocalizableContextStringDto(value))

    private class Hop(val carrier: Carrier, val origin: PlaceDto, val destination: PlaceDto, val hour: Int?)

    private class Data(
        val currency: String,
        val currencyRates: Map<String, Double>,
        val carriers: List<Carrier>,
        val equipments: Map<String, Equipment>,
        val gates: List<Gate>,
        val hubs: List<String>,
    )

    private class Carrier(val iata: String, val name: String, val isLowcost: Boolean, val alliance: String?, val equipment: String)

    private class Equipment(val type: String, val name: String)

    private class Gate(
        val id: Int,
        val name: String,
        val currency: String,
        val markup: Double,
        val baggage: Boolean,
        val hideProposals: Boolean,
        val paymentMethods: List<String>,
        val acceptedCards: List<AcceptedCardDto>?,
    )

    private companion object {
        const val PARTS = 2
        const val LANGUAGE = "en"
        const val AIRLINE_GATE_ID = 22
        const val EARTH_RADIUS_KM = 6371.0
        val DEPARTURE_HOURS = listOf(7, 13, 19)
        val CLASS_FACTORS = mapOf("Y" to 1.0, "W" to 1.6, "C" to 3.0, "F" to 5.0)
    }
}
