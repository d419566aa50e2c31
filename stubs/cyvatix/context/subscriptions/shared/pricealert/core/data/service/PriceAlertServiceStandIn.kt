// Stands in for the price-alert server: keeps the subscriptions in the app's storage (one
// preferences entry, as JSON) and answers with their DTOs. A direction's price is the cheapest
// proposal that the flight search stand-in finds for it among the gates whose proposals are shown;
// a ticket keeps the price it was subscribed at, and its sign is made of its flights as the search
// server makes it.
package cyvatix.context.subscriptions.shared.pricealert.core.data.service

import android.content.SharedPreferences
import com.google.gson.Gson
import cyvatix.context.flights.general.shared.engine.impl.service.FlightSearchService
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.request.GetResultRequest
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.DirectionDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.PassengersDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.SearchParamsDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.DirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.ExtendedDirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.PriceDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionApiDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionParamsDto
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.roundToLong

class PriceAlertServiceStandIn(
    private val preferences: SharedPreferences,
    private val flightSearch: FlightSearchService,
) : PriceAlertService {

    private class Stored(val directions: List<ExtendedDirectionSubscriptionDto>, val tickets: List<TicketSubscriptionApiDto>)

    private val gson = Gson()

    override fun subscribe(direction: DirectionSubscriptionDto) = with(load()) {
        save(directions + with(direction) {
            ExtendedDirectionSubscriptionDto(id(), passengersAdults, passengersChildren, passengersInfants, tripClass, minPrice, segments)
        }, tickets)
    }

    override fun subscribe(ticket: TicketSubscriptionParamsDto) = with(load()) {
        val dto = ticket.ticket
        val sign = dto.segments.joinToString("|") { segment ->
            segment.flights.joinToString(",") { "${it.carrier}${it.number}-${ZonedDateTime.parse(it.departureDateTime).toLocalDateTime()}" }
        }
        save(directions, tickets + with(ticket) {
            TicketSubscriptionApiDto(id(), sign, passengersAdults, passengersChildren, passengersInfants, tripClass, minPrice, dto.carrier.value, segments, dto.segments)
        })
    }

    override fun getDirections() = load().directions.map { it.copy(minPrice = currentPrice(it) ?: it.minPrice) }

    override fun getTickets() = load().tickets

    override fun unsubscribe(id: String) = with(load()) { save(directions.filter { it.id != id }, tickets.filter { it.id != id }) }

    private fun currentPrice(direction: ExtendedDirectionSubscriptionDto): PriceDto? {
        val start = flightSearch.start(
            SearchParamsDto(
                direction.segments.map { DirectionDto(it.origin, it.destination, it.date) },
                PassengersDto(direction.adults, direction.children, direction.infants),
                direction.tripClass,
            ),
        )
        val prices = mutableListOf<Double>()
        var timestamp = 0L
        do {
            val answer = flightSearch.getResults(GetResultRequest(null, start.searchId, 0, timestamp, emptyList(), emptyList(), "", false, false))
            answer.chunks.forEach { chunk ->
                val hidden = chunk.agents.filter { it.hideProposals }.map { it.id }
                chunk.tickets.flatMap { it.proposals }.filter { it.agentId !in hidden }.mapTo(prices) { it.unifiedPrice.value }
            }
            timestamp = answer.lastUpdateTimestamp
        } while (!answer.isFinished)
        return prices.minOrNull()?.let { PriceDto(it.roundToLong(), direction.minPrice?.host) }
    }

    private fun load(): Stored =
        preferences.getString(KEY, null)?.let { gson.fromJson(it, Stored::class.java) } ?: Stored(emptyList(), emptyList())

    private fun save(directions: List<ExtendedDirectionSubscriptionDto>, tickets: List<TicketSubscriptionApiDto>) =
        preferences.edit().putString(KEY, gson.toJson(Stored(directions, tickets))).apply()

    private fun id() = UUID.randomUUID().toString()

    private companion object {
        const val KEY = "price_alert_subscriptions"
    }
}
