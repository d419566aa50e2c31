/*
 * Forwards the chosen offer's id, together with a list of offer ids, to the premium statistics
 * tracker.
 */
package context.premium.feature.tierselector.domain.usecase

import cyvatix.context.premium.shared.statistics.PremiumStatisticsTracker

class TrackTierChosenEventUseCase(
    private val tracker: PremiumStatisticsTracker,
) {

    operator fun invoke(offerId: String, offerIds: List<String>) = tracker.sendTierChosenEvent(offerId, offerIds)
}
