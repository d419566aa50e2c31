package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

/**
 * A gate's offer of a legacy ticket; [fake] marks one made up from a subscription's price.
 */
class Offer {
    var unifiedPrice: Long = 0
    var url: Int = 0
    var baggageInfo: ProposalBaggageInfo? = null
    /**
     * False by default, so an offer counts as real unless marked.
     */
    var fake: Boolean = false
}
