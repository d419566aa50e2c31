/*
 * Reports a payment-methods settings change to StatisticsTracker as a TrackSettingsAppliedEvent.
 * invoke fills the event's builder with a fixed service name, the mapped screen source, the
 * PAYMENT_METHODS setting type, and the card names from before and after the change. getSource
 * turns the screen source into the statistics source type.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.context.profile.shared.paymentmethods.domain.entity.PaymentMethodsScreenSource
import cyvatix.context.profile.shared.statistics.domain.entity.TrackSettingAppliedParameters
import cyvatix.context.profile.shared.statistics.domain.entity.TrackSettingsAppliedEvent
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.statistics.api.StatisticsTracker

class TrackPaymentMethodsSettingsAppliedUseCase(
    private val statisticsTracker: StatisticsTracker
) {
    fun invoke(
        fromPaymentMethod: List<GuestiaBankCard>,
        toPaymentMethod: List<GuestiaBankCard>,
        source: PaymentMethodsScreenSource
    ) = statisticsTracker.track(TrackSettingsAppliedEvent) {
        service = "usercom"
        this.source = getSource(source)
        settingType = TrackSettingAppliedParameters.SettingType.PAYMENT_METHODS
        // Only the card names are sent, kept in the order the lists give them.
        paymentMethodsChangedFrom = fromPaymentMethod.map { it.cardName }
        paymentMethodsChangedTo = toPaymentMethod.map { it.cardName }
    }

    /**
     * This when has no else branch, so a new PaymentMethodsScreenSource value stops compilation
     * until it is mapped here.
     */
    fun getSource(paymentMethodsSource: PaymentMethodsScreenSource): TrackSettingAppliedParameters.Source = when (paymentMethodsSource) {
        PaymentMethodsScreenSource.PROFILE -> TrackSettingAppliedParameters.Source.PROFILE
        PaymentMethodsScreenSource.SERP -> TrackSettingAppliedParameters.Source.SERP
    }
}
