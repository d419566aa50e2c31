/*
 * Orders the gates behind a ticket's offers for display. Gates are deduplicated and sorted by the
 * price of their first offer, with higher weight and then included baggage breaking ties. Agencies
 * whose cheapest offer matches the overall lowest price are moved to the front. Airline gates are
 * then inserted as one block, either at the head or right after the first agency, a choice
 * `needToPutAirlineOnTheFirstPlace` makes with the same comparator.
 */
package cyvatix.context.flights.ticket.feature.agencies.viewstate

import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

internal fun List<TicketOffer>.sortedGates(): List<GateInfo> {
  if (isEmpty()) return listOf()
  val result = ArrayList<GateInfo>()
  val sortedGates = ArrayList<GateInfo>()
  val gates = ArrayList<GateInfo>()
  val airlines = ArrayList<GateInfo>()
  this
    .map(TicketOffer::gateInfo)
    .let {
      sortedGates.addAll(it.distinct())
    }

  sortedGates.sortWith(priceComparator())

  for (gate in sortedGates) {
    // A null `isAirline` counts as an agency.
    if (gate.isAirline == true) {
      airlines.add(gate)
    } else {
      gates.add(gate)
    }
  }

  val lowestPrice = this
    .map(TicketOffer::unifiedPrice)
    .reduce { lhs, rhs -> if (lhs > rhs) rhs else lhs }

  // Each agency whose cheapest offer equals the lowest price across all offers is pulled to the
  // front in comparator order, and the rest keep their sorted order behind them.
  for (gate in gates) {
    val gateOffers = filter { it.gateInfo.id == gate.id }
    val lowestGateOfferPrice = gateOffers
      .sortedBy(TicketOffer::unifiedPrice)
      .first()
      .unifiedPrice
    val priceEquals = lowestGateOfferPrice == lowestPrice
    if (priceEquals) {
      result.add(gate)
    }
  }
  result.sortWith(priceComparator())
  gates.removeAll(result)
  gates.addAll(0, result)
  if (airlines.isNotEmpty()) {
    insertAirlines(
      allOffers = this,
      agencies = gates,
      airlines = airlines
    )
  }

  return gates
}

internal fun List<TicketOffer>.priceComparator(): Comparator<GateInfo> {
  return Comparator { lhs, rhs ->
    val lhsOffer = find { it.gateInfo.id == lhs.id }
    val rhsOffer = find { it.gateInfo.id == rhs.id }
    if (lhsOffer == null || rhsOffer == null) {
      throw RuntimeException("Offer is null")
    }
    val priceDiff =
      (lhsOffer.unifiedPrice - rhsOffer.unifiedPrice).forAll.toInt()
    if (priceDiff != 0) {
      return@Comparator priceDiff
    } else {
      return@Comparator compareSamePriceGates(lhsOffer, rhsOffer)
    }
  }
}

internal fun compareSamePriceGates(lhsOffer: TicketOffer, rhsOffer: TicketOffer): Int {
  // The result is negated so the higher weight sorts first: weights 3 and 1 give `compareTo` 1,
  // flipped to -1, which puts lhs ahead.
  val weightDiff = lhsOffer.weight.compareTo(rhsOffer.weight) * -1
  return if (weightDiff != 0) {
    weightDiff
  } else {
    compareBaggage(lhsOffer, rhsOffer)
  }
}

internal fun compareBaggage(lhsOffer: TicketOffer, rhsOffer: TicketOffer): Int {
  // An offer with included baggage sorts before one without. Otherwise the result is 0, and
  // because `sortWith` is stable the earlier order holds.
  return when {
    lhsOffer.baggage is TicketBaggage.Included
      && rhsOffer.baggage !is TicketBaggage.Included -> -1
    rhsOffer.baggage is TicketBaggage.Included
      && lhsOffer.baggage !is TicketBaggage.Included -> 1
    else -> 0
  }
}

internal fun insertAirlines(
  allOffers: List<TicketOffer>,
  agencies: MutableList<GateInfo>,
  airlines: List<GateInfo>
) {
  val needToPutAirlineOnTheFirstPlace = needToPutAirlineOnTheFirstPlace(
    allOffers, agencies, airlines
  )
  // With agencies [A, B] and airlines [X, Y], airlines that should not lead give [A, X, Y, B];
  // otherwise the result is [X, Y, A, B].
  agencies.addAll(
    if (agencies.isNotEmpty() && needToPutAirlineOnTheFirstPlace.not()) 1 else 0,
    airlines
  )
}

internal fun needToPutAirlineOnTheFirstPlace(
  allOffers: List<TicketOffer>,
  agencies: List<GateInfo>,
  airlines: List<GateInfo>
): Boolean {
  // With no agencies, the airlines always take the head.
  if (agencies.isEmpty()) {
    return true
  }
  val firstGate = agencies.first()
  val firstAirline = airlines.first()
  val combination = mutableListOf<GateInfo>().apply {
    // first pair for "what first agency or airline"
    add(firstGate)
    add(firstAirline)
  }
  val firstGateOffer = allOffers.find { it.gateInfo.id == firstGate.id }
  val firstAirlineOffer = allOffers.find { it.gateInfo.id == firstAirline.id }

  if (firstGateOffer == null || firstAirlineOffer == null) {
    throw RuntimeException("firstGateOffer or firstAirlineOffer is null")
  } else if (firstGateOffer.unifiedPrice > firstAirlineOffer.unifiedPrice) {
    return true
  } else if (firstGateOffer.unifiedPrice < firstAirlineOffer.unifiedPrice) {
    return false
  }

  val comparator = allOffers.priceComparator()
  combination.sortWith(comparator)
  // On a full tie the stable sort leaves the agency at index 0, so the answer is false.
  return combination.indexOf(firstAirline) == 0
}
