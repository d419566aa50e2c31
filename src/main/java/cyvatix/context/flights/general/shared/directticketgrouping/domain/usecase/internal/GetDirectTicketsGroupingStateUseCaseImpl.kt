/*
 * Decides which direct-tickets grouping mode to show for a search result. Availability is checked
 * first, from the search itself: the V3 search flag must be off, the search must not be complex,
 * and enough direct single-carrier tickets must exist. Only then is the A/B test state read to
 * pick a mode. Any failed check, or a test state matching neither variant, gives DISABLED.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.internal

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGroupingState
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.GetDirectTicketsGroupingStateUseCase
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractDirectSingleCarrierTicketsUseCase
import cyvatix.flights.search.shared.searchparams.SearchType
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.DirectTicketsSchedule

internal class GetDirectTicketsGroupingStateUseCaseImpl(
    private val getSearchParams: GetSearchParamsUseCase,
    private val abTestRepository: AbTestRepository,
    private val extractDirectSingleCarrierTickets: ExtractDirectSingleCarrierTicketsUseCase,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
) : GetDirectTicketsGroupingStateUseCase {

    override fun invoke(searchResult: SearchResult): DirectTicketsGroupingState {
        return if (isGroupingAvailable(searchResult)) {
            when {
                // The cheapest variant is tested before the directs-only one, and each check reads
                // the test state from the repository again.
                isCheapestEnabled() -> DirectTicketsGroupingState.DIRECTS_WITH_CHEAPEST
                isDirectsEnabled() -> DirectTicketsGroupingState.DIRECTS_ONLY
                else -> DirectTicketsGroupingState.DISABLED
            }
        } else {
            DirectTicketsGroupingState.DISABLED
        }
    }

    private fun isGroupingAvailable(searchResult: SearchResult): Boolean {
        // The && chain short-circuits left to right, so when V3 is enabled neither the search
        // params nor the ticket extraction run. With four qualifying tickets the last check fails
        // and the result is DISABLED whatever the test state.
        return !isSearchV3Enabled() &&
            getSearchParams(searchResult.searchSign).searchType != SearchType.COMPLEX &&
            extractDirectSingleCarrierTickets(searchResult.tickets).size >= MIN_DIRECT_TICKETS_COUNT
    }

    private fun isDirectsEnabled(): Boolean {
        return abTestRepository.getTestState(DirectTicketsSchedule) ==
            DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_ONLY
    }

    private fun isCheapestEnabled(): Boolean {
        return abTestRepository.getTestState(DirectTicketsSchedule) ==
            DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST
    }

    companion object {
        // Minimum number of direct single-carrier tickets needed for grouping
        private const val MIN_DIRECT_TICKETS_COUNT = 5
    }
}
