// Stands in for the ticket GraphQL ("blet") server. Answers the ApiBlet query from the flight
// search engine's result of the query's search: the ticket's proposals that pass the filters it is
// sent (agents, payment methods, price, baggage), cheapest first, the cheapest of each of the first
// DRAWER_SIZE agents as the drawer, each agent with a booking link on the example domain, and the
// search's passengers; a search or ticket it doesn't know answers no ticket.
package cyvatix.context.flights.ticket.shared.service.data

import com.apollographql.apollo.api.toJson
import com.google.gson.Gson
import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.ticket.shared.service.ApiBletQuery
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.price.Price
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class BletServiceStandIn(
    private val searchResult: (SearchSign) -> SearchResult?,
    private val searchParams: (SearchSign) -> SearchParams?,
) : BletService {

    override fun execute(requestBody: ByteString): ByteString {
        val variables = Gson().fromJson(requestBody.utf8(), Request::class.java).variables
        return ApiBletQuery.Data(ticket(variables)).toJson().encodeUtf8()
    }

    private fun ticket(variables: Variables): ApiBletQuery.Ticket? {
        val result = searchResult(variables.searchSign) ?: return null
        val passengers = searchParams(variables.searchSign)?.passengers ?: return null
        val ticket = (result.tickets + result.hiddenGatesTickets + result.brandTickets.values + result.softTickets)
            .find { it.signature.value == variables.ticketSign } ?: return null
        val proposals = ticket.proposals.all.filter { it.passes(variables.filters, result.gates) }.sortedBy { it.unifiedPrice }
        return ApiBletQuery.Ticket(
            signature = ticket.signature.value,
            searchParams = ApiBletQuery.SearchParams(ApiBletQuery.Passengers(passengers.adults, passengers.children, passengers.infants)),
            drawerProposals = proposals.distinctBy { it.gateId }.take(DRAWER_SIZE).mapIndexed { index, proposal ->
                drawerProposal(proposal, index == 0, result.gates, passengers)
            },
            proposals = proposals.map { ApiBletQuery.Proposal(agent(it, result.gates)) },
        )
    }

    private fun Proposal.passes(filters: Filters?, gates: Map<GateId, Gate>): Boolean =
        filters?.agents?.contains(gateId.value.toInt()) != false &&
            filters?.paymentMethods?.let { methods -> gates[gateId]?.paymentMethods.orEmpty().any { it.value in methods } } != false &&
            filters?.price?.any { unifiedPrice.forAll in it.min..it.max } != false &&
            (filters?.baggage?.contains("full_baggage") != true || hasBaggage)

    private fun drawerProposal(proposal: Proposal, isPrimary: Boolean, gates: Map<GateId, Gate>, passengers: Passengers) =
        ApiBletQuery.DrawerProposal(
            id = proposal.id.value,
            agent = agent(proposal, gates),
            cashback = proposal.cashback?.amount?.let(::price),
            cashbackPerPerson = proposal.cashback?.amount?.let { price(it.copy(forAll = it.forAll / passengers.paid)) },
            flightTerms = proposal.flightTerms.values.map { ApiBletQuery.FlightTerm(it.baggage.pieces(), it.handbags.pieces(), it.isCharter) },
            informerMessage = proposal.notices?.firstOrNull(),
            informerType = proposal.notices?.firstOrNull()?.let { "info" },
            isPrimaryButton = isPrimary,
            price = price(proposal.unifiedPrice),
            pricePerPerson = price(proposal.pricePerPerson),
            tags = proposal.tags.map { it.origin },
            typeTitle = null,
            typeTitleIcon = null,
            weight = proposal.weight,
            acceptedCards = proposal.bankCards?.map { ApiBletQuery.AcceptedCard(it.type) },
        )

    private fun agent(proposal: Proposal, gates: Map<GateId, Gate>): ApiBletQuery.Agent {
        val gate = gates[proposal.gateId]
        return ApiBletQuery.Agent(
            id = proposal.gateId.value.toInt(),
            title = gate?.name?.default,
            isAssisted = gate?.isResponsible == true,
            isAirline = gate?.supportedAirlines?.isNotEmpty(),
            link = "https://gate${proposal.gateId.value}.example/booking?proposal=${proposal.id.value}",
        )
    }

    private fun price(price: Price) = ApiBletQuery.Price(price.forAll, price.currency)

    private fun Baggage.pieces(): Int? = when (this) {
        Baggage.Unknown -> null
        Baggage.NotIncluded -> 0
        is Baggage.Included -> count
    }

    private class Request(val variables: Variables)

    private class Variables(val searchSign: String, val ticketSign: String, val filters: Filters?)

    private class Filters(val agents: List<Int>?, val paymentMethods: List<String>?, val price: List<Range>?, val baggage: List<String>?)

    private class Range(val min: Double, val max: Double)

    private companion object {
        const val DRAWER_SIZE = 2
    }
}
