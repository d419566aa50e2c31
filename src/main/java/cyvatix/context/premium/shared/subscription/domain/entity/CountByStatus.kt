/*
 * Operation counts keyed by status string, as held by OperationsHistory.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CountByStatus(val counts: Map<String, Int>)
