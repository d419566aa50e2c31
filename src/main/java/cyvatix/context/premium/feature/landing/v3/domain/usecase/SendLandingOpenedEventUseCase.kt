/*
 * Reports that the premium landing was opened, sending the tracker the purchase-flow source and
 * landing type read from the repository, the promo code from its use case, and the order of the
 * landing's blocks.
 */
package cyvatix.context.premium.feature.landing.v3.domain.usecase

import cyvatix.context.premium.shared.statistics.PremiumStatisticsTracker
import cyvatix.context.premium.shared.statistics.domain.repository.PurchaseFlowParamsRepository
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.usecase.GetPremiumPaymentPromoCodeUseCase

class SendLandingOpenedEventUseCase(
    private val getPremiumPaymentPromoCode: GetPremiumPaymentPromoCodeUseCase,
    private val purchaseFlowParamsRepository: PurchaseFlowParamsRepository,
    private val tracker: PremiumStatisticsTracker,
) {

    /**
     * Arguments are read in the order written: source, block names, landing type, then the
     * suspending promo-code lookup. Blocks are sent by originalName in the given order, so [A, B]
     * becomes [A.originalName, B.originalName], and an empty list sends an empty list.
     */
    suspend operator fun invoke(blocksOrder: List<AboutBlockType>) {
        tracker.sendLandingOpenedEvent(
            sourceName = purchaseFlowParamsRepository.getSource(),
            blocksOrder = blocksOrder.map { it.originalName },
            landingType = purchaseFlowParamsRepository.getLandingType(),
            promoCode = getPremiumPaymentPromoCode(),
        )
    }
}
