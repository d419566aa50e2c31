/*
 * Sends the premium screens' analytics events: each public method names an event and hands its
 * key-value pairs to send, which wraps every key in a StatisticsParam.CustomParam before calling
 * the tracker.
 */
package cyvatix.context.premium.shared.statistics

import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsTracker

/**
 * The premium screens' analytics events.
 */
class PremiumStatisticsTracker(
    private val tracker: StatisticsTracker,
) {

    /**
     * blocksOrder goes as a list value, not as a joined string.
     */
    fun sendLandingOpenedEvent(sourceName: String, blocksOrder: List<String>, landingType: String, promoCode: String?) = send(
        "premium_landing_opened",
        "source" to sourceName,
        "blocks_order" to blocksOrder,
        "landing_type" to landingType,
        "promo_code" to promoCode,
    )

    fun sendTierChosenEvent(offerId: String, offerIds: List<String>) =
        send("premium_tier_chosen", "offer_id" to offerId, "offer_ids" to offerIds)

    /**
     * associate keeps the last value for a repeated key, and null values such as a missing
     * promoCode are passed on as they are.
     */
    private fun send(name: String, vararg params: Pair<String, Any?>) =
        tracker.trackEvent(StatisticsEvent(name), params.associate { (key, value) -> StatisticsParam.CustomParam(key) to value })
}
