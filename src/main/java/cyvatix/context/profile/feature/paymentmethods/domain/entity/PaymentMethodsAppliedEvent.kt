/*
 * Statistics event named payment_methods_applied, defined as a single shared object.
 */
package cyvatix.context.profile.feature.paymentmethods.domain.entity

import cyvatix.shared.statistics.api.StatisticsEvent

object PaymentMethodsAppliedEvent : StatisticsEvent("payment_methods_applied")
