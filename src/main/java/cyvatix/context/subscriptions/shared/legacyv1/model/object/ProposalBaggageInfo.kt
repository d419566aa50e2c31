/*
 * Holds a legacy ticket's baggage and hand-baggage texts; either may be null.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

data class ProposalBaggageInfo(
    val baggage: String?,
    val handbags: String?,
)
