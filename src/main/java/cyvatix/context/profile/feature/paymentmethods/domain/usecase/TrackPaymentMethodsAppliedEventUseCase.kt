/*
 * Sends one payment-methods-applied event to the statistics tracker, with a fixed service value,
 * the user's region code, the chosen card names and the screen source as custom params. The region
 * is fetched from the region use case on each call, so this class keeps no state and calls need no
 * set order.
 */
package cyvatix.context.profile.feature.paymentmethods.domain.usecase

import cyvatix.context.profile.feature.paymentmethods.domain.entity.PaymentMethodsAppliedEvent
import cyvatix.context.profile.shared.paymentmethods.domain.entity.PaymentMethodsScreenSource
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsTracker
import ru.cyvatix.shared.region.domain.usecase.GetUserRegionOrDefaultUseCase

class TrackPaymentMethodsAppliedEventUseCase(
    private val getUserRegionOrDefault: GetUserRegionOrDefaultUseCase,
    private val statisticsTracker: StatisticsTracker,
) {
    operator fun invoke(
        source: PaymentMethodsScreenSource,
        paymentMethods: List<GuestiaBankCard>,
    ) {
        statisticsTracker.trackEvent(
            eventName = PaymentMethodsAppliedEvent,
            params = mapOf(
                StatisticsParam.CustomParam(name = "service") to "usercom",
                StatisticsParam.CustomParam(name = "market") to getUserRegionOrDefault().code,
                StatisticsParam.CustomParam(name = "payment_options") to paymentMethods.map { it.cardName },
                StatisticsParam.CustomParam(name = "source") to source.sourceName,
            ),
        )
    }
}
