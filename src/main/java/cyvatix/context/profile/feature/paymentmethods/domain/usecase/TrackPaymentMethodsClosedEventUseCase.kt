/*
 * Sends one payment-methods-closed event to the statistics tracker. It builds the same four custom
 * params as the applied-event use case: the fixed service value, the region code fetched on each
 * call, the card names and the screen source. Both events therefore carry matching keys.
 */
package cyvatix.context.profile.feature.paymentmethods.domain.usecase

import cyvatix.context.profile.feature.paymentmethods.domain.entity.PaymentMethodsClosedEvent
import cyvatix.context.profile.shared.paymentmethods.domain.entity.PaymentMethodsScreenSource
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsTracker
import ru.cyvatix.shared.region.domain.usecase.GetUserRegionOrDefaultUseCase

class TrackPaymentMethodsClosedEventUseCase(
    private val getUserRegionOrDefault: GetUserRegionOrDefaultUseCase,
    private val statisticsTracker: StatisticsTracker,
) {
    operator fun invoke(
        source: PaymentMethodsScreenSource,
        paymentMethods: List<GuestiaBankCard>,
    ) {
        statisticsTracker.trackEvent(
            eventName = PaymentMethodsClosedEvent,
            params = mapOf(
                StatisticsParam.CustomParam(name = "service") to "usercom",
                StatisticsParam.CustomParam(name = "market") to getUserRegionOrDefault().code,
                StatisticsParam.CustomParam(name = "payment_options") to paymentMethods.map { it.cardName },
                StatisticsParam.CustomParam(name = "source") to source.sourceName,
            ),
        )
    }
}
