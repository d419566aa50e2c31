/*
 * Counts of adults, children and infants for a legacy search.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.params

data class Passengers(
    val adults: Int,
    val children: Int,
    val infants: Int,
)
