// Stands in for the flight search server. Answers the start request and the results requests from
// the request itself (its directions, dates, passengers and trip class) and a small data file of
// carriers, gates and places (res/raw/flight_search_stand_in.json): for each direction direct
// tickets of every carrier and one-stop tickets through the hubs, each with proposals of several
// gates (with the bank cards each gate accepts); the search is finished after PARTS results
// answers. A gate that hides its proposals offers only on the last answer's tickets, once the
// earlier answers have made the gate known; it runs the brand-ticket campaign at the top of the
// results, with a tracking pixel.
package cyvatix.context.flights.general.shared.engine.impl.service

import com.google.gson.Gson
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

class FlightSearchServiceStandIn(json: String) : FlightSearchService {

    private val data = Gson().fromJson(json, Data::class.java)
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
        val tickets = tickets(params, legs)
        val partTickets = tickets.filterIndexed { index, _ -> index % PARTS == part }
        val cheapest = partTickets.minByOrNull { it.proposals.minOf { proposal -> proposal.unifiedPrice.value } }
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
            cheapestWithoutAirportPrecheck = cheapest,
            directFlights = directFlights(partTickets, legs),
            alliances = data.carriers.mapNotNull { it.alliance }.distinct()
                .mapIndexed { index, name -> AllianceDto(index + 1, name) },
            meta = MetaDto(tickets.size, tickets.size, tickets.count { it.isDirect() }),
        )
        return GetResultResponse(listOf(chunk), part + 1L, part + 1 >= PARTS)
    }

    private fun places(params: SearchParamsDto): PlacesDto {
        val places = (params.directions.flatMap { listOf(it.origin, it.destination) } + data.hubs)
            .distinct()
            .map(::place)
        return PlacesDto(
            countries = places.distinctBy { it.country }.map { CountryInfoDto(it.country, text(it.countryName)) },
            cities = places.groupBy { it.city }.map { (city, airports) ->
                val first = airports.first()
                CityInfoDto(city, text(first.cityName), first.country, first.timezone, airports.map { it.airport })
            },
            airports = places.map { AirportInfoDto(it.airport, text(it.airportName), it.city, it.lat, it.lon) },
        )
    }

    /**
     * An airport or city code of the data file, or else a place named by the code itself.
     */
    private fun place(code: String): Place =
        data.places.firstOrNull { it.airport == code } ?: data.places.firstOrNull { it.city == code }
            ?: Place(code, code, code, code, "ZZ", code, "UTC", 0.0, 0.0)

    /**
     * Ticket i takes route option i of every direction: one direct option per carrier and
     * departure hour, then one option through each hub.
     */
    private fun tickets(params: SearchParamsDto, legs: MutableList<FlightLegDto>): List<TicketDto> {
        val routes = params.directions.map { direction ->
            val origin = place(direction.origin)
            val destination = place(direction.destination)
            val direct = data.carriers.flatMap { carrier ->
                DEPARTURE_HOURS.map { hour -> listOf(Hop(carrier, origin, destination, hour)) }
            }
            val oneStop = data.hubs.map(::place)
                .filter { it.airport != origin.airport && it.airport != destination.airport }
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
            val zone = ZoneId.of(hop.origin.timezone)
            val start = hop.hour?.let { LocalDate.parse(direction.date).atTime(LocalTime.of(it, 0)).atZone(zone) }
                ?: departure!!.plusHours(2).withZoneSameInstant(zone)
            val end = start.plus(flightDuration(hop.origin, hop.destination))
                .withZoneSameInstant(ZoneId.of(hop.destination.timezone))
            departure = end
            val number = (100 + (hop.origin.airport + hop.destination.airport).hashCode().mod(800) + (hop.hour ?: 0)).toString()
            legs += FlightLegDto(
                signature = "${hop.carrier.iata}$number-${start.toLocalDateTime()}",
                origin = hop.origin.airport,
                destination = hop.destination.airport,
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

    private fun TicketDto.isDirect() = segments.all { it.flightsIndexes.size == 1 }

    private fun fare(leg: FlightLegDto): Double {
        val carrier = data.carriers.first { it.iata == leg.operatingCarrierDesignator.carrier }
        val km = distance(place(leg.origin), place(leg.destination))
        return (40 + km * 0.07) * if (carrier.isLowcost) 0.7 else 1.0
    }

    private fun flightDuration(origin: Place, destination: Place): Duration =
        Duration.ofMinutes(30 + (distance(origin, destination) / 800 * 60).roundToLong())

    private fun distance(a: Place, b: Place): Double {
        val rad = Math.PI / 180
        val cosine = sin(a.lat * rad) * sin(b.lat * rad) + cos(a.lat * rad) * cos(b.lat * rad) * cos((a.lon - b.lon) * rad)
        return EARTH_RADIUS_KM * acos(cosine.coerceIn(-1.0, 1.0))
    }

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    private fun text(value: String) = mapOf(LANGUAGE to LocalizableContextStringDto(value))

    private class Hop(val carrier: Carrier, val origin: Place, val destination: Place, val hour: Int?)

    private class Data(
        val currency: String,
        val currencyRates: Map<String, Double>,
        val carriers: List<Carrier>,
        val equipments: Map<String, Equipment>,
        val gates: List<Gate>,
        val hubs: List<String>,
        val places: List<Place>,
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

    private class Place(
        val airport: String,
        val airportName: String,
        val city: String,
        val cityName: String,
        val country: String,
        val countryName: String,
        val timezone: String,
        val lat: Double,
        val lon: Double,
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
