/*
 * Operation counts keyed by type string, as held by OperationsHistory.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CountByType(val counts: Map<String, Int>)
