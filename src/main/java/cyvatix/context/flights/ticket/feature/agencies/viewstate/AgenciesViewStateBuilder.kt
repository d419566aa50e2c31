/*
 * Builds the agencies screen state for a ticket by grouping its filtered offers by gate, once
 * across all offers and once across only offers with included baggage. `build` does the work
 * inside a `Single` and caches the result, so later builds return the same state until
 * `setFilterOnlyWithBaggage` clears the cache. Gate order comes from `sortedGates`, and the
 * composer turns each gate's offers into view models. The first gate holding a cashback offer may
 * then be flagged to show the cashback informer.
 */
package cyvatix.context.flights.ticket.feature.agencies.viewstate

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.feature.agencies.domain.usecase.IsDowngradedGateUseCase
import cyvatix.context.flights.ticket.feature.agencies.model.AgenciesViewState
import cyvatix.context.flights.ticket.feature.agencies.model.AgencyListItem
import cyvatix.context.flights.ticket.feature.agencies.params.AgenciesInitialParams
import cyvatix.context.flights.ticket.shared.details.model.domain.GetSearchInfoUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.flight.search.shared.view.cashbackinformer.IsCashbackInformerAvailableUseCase
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.shared.cashbackconfig.domain.model.Placement
import com.jetradar.utils.resources.StringProvider
import io.reactivex.Single
import java.util.LinkedList
import ru.cyvatix.core.strings.R

class AgenciesViewStateBuilder(
  private val initialParams: AgenciesInitialParams,
  private val agenciesComposer: AgenciesViewModelComposer,
  private val isDowngradedGate: IsDowngradedGateUseCase,
  private val stringProvider: StringProvider,
  private val isCashbackInformerAvailable: IsCashbackInformerAvailableUseCase,
  private val getSearchInfo: GetSearchInfoUseCase
) {

  /**
   * Result of the last build; null makes the next build recompute. Only `setFilterOnlyWithBaggage`
   * resets it, so a build with a different ticket still receives the earlier state.
   */
  private var cachedViewState: AgenciesViewState? = null
  private var filterOnlyWithBaggage = initialParams.isBaggageFilterEnabled

  fun build(ticket: Ticket): Single<AgenciesViewState> {
    return Single.fromCallable {
      if (cachedViewState == null) {
        cachedViewState = createGroupedByGateOfferViewModel(ticket)
      }

      cachedViewState!!
    }
  }

  fun createGroupedByGateOfferViewModel(ticket: Ticket): AgenciesViewState {
    // Both the full and the baggage-only lists are always built, so the counts below can compare
    // them whatever the current filter is.
    val sortedGatesList = ticket.filteredOffers.sortedGates()
    val sortedBaggageGatesList = ticket.filteredOffers
      .filter { it.baggage is TicketBaggage.Included }
      .sortedGates()
    val gates = ticket.createGateViewModels(sortedGatesList)
    val baggageGates = agenciesComposer.filterByBaggage(
      gates = ticket.createGateViewModels(sortedBaggageGatesList)
    )
    // These count offer rows, not gates.
    val conditionsCount = gates.sumOf { it.offerViewModels.size }
    val baggageConditionsCount = baggageGates.sumOf { it.offerViewModels.size }
    // The passenger total picks the plural form and is also the number formatted into the price
    // label.
    val passengersCount = getSearchInfo().params.passengers.all
    // `hasMoreAgencies` is true only when the baggage filter hides some rows but keeps at least
    // one: 5 rows against 3 gives true, while 5 against 0 or 3 against 3 gives false.
    return AgenciesViewState(
      isComplexProposal = getSearchInfo().params.searchType == SearchType.COMPLEX,
      hasMoreAgencies = conditionsCount > baggageConditionsCount && baggageConditionsCount > 0,
      areNoAgenciesWithFilters = filterOnlyWithBaggage,
      stopoversCount = ticket.itinerary.size,
      gates = (if (filterOnlyWithBaggage) baggageGates else gates).addCashbackInformerToFirstGateWithCashback(),
      pricePassengers = stringProvider.getQuantityString(
        pluralResId = R.plurals.price_passengers,
        quantity = passengersCount,
        passengersCount
      )
    )
  }

  fun Ticket.createGateViewModels(
    sortedGates: List<GateInfo>
  ): List<AgencyListItem.GateViewModel> {
    val gateViewModels: MutableList<AgencyListItem.GateViewModel> = LinkedList()

    // The position is the index in the sorted list, counted before empty gates are dropped. With
    // gates [A, B, C] where B yields no rows, the kept gates get positions 0 and 2.
    sortedGates.forEachIndexed { i, gate ->
      val offerViewModels = createOfferViewModels(this, gate.id)
      val isDowngradedGate: Boolean = isDowngradedGate(gate.id)

      // A gate whose offers the composer maps to no rows is left out of the list.
      if (offerViewModels.isNotEmpty()) {
        val viewModel = agenciesComposer.createGateViewModel(
          gate = gate,
          position = i,
          offerViewModels = offerViewModels,
          isDowngradedGate = isDowngradedGate
        )
        gateViewModels.add(viewModel)
      }
    }
    return gateViewModels
  }

  fun createOfferViewModels(
    ticket: Ticket,
    gateId: GateId
  ): List<AgencyListItem.OfferViewModel> {
    // Picks this gate's offers in the ticket's own order before the composer converts them.
    val filteredOffers = ticket.filteredOffers.filter {
      it.gateInfo.id == gateId
    }

    return agenciesComposer.createOfferViewModels(
      offers = filteredOffers,
      gateId = gateId,
      ticket = ticket
    )
  }

  fun List<AgencyListItem.GateViewModel>.addCashbackInformerToFirstGateWithCashback(): List<AgencyListItem.GateViewModel> {
    // Any exception from the availability check counts as unavailable, so the list is returned
    // unchanged instead of the build failing.
    val isShowCashbackInformer = runCatching { isCashbackInformerAvailable(Placement.PROPOSALS) }
      .getOrDefault(false)
    if (!isShowCashbackInformer) return this
    val mutableList = toMutableList()
    // Only the first gate with a cashback offer is flagged, and it is replaced by a copy at the
    // same index so the order holds. If no gate qualifies, an unchanged copy is returned.
    firstOrNull { gate ->
      gate.offerViewModels.any { it.isCashbackAvailable }
    }?.let { gate ->
      val index = indexOf(gate)
      mutableList.removeAt(index)
      mutableList.add(index, gate.copy(isShowCashbackInformer = true))
    }
    return mutableList
  }

  /**
   * Clearing the cache makes the next build recompute with the new flag.
   */
  fun setFilterOnlyWithBaggage(filterOnlyWithBaggage: Boolean) {
    this.filterOnlyWithBaggage = filterOnlyWithBaggage
    this.cachedViewState = null
  }
}
