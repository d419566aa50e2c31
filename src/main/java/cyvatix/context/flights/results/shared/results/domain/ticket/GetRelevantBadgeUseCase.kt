package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Badge

/**
 * An advert shows the advert badge over any other. A ticket selected for comparing shows no badge,
 * and neither does one subscribed to, unless search v3 shows the subscription on its own button.
 */
fun getRelevantBadge(
    mainBadge: Badge?,
    isAd: Boolean,
    ticketSelectedForCompare: Boolean,
    ticketSelectedForSubscription: Boolean,
    isV3Enabled: Boolean,
): Badge? = when {
    // The checks run in order, so an advert keeps its badge even when it is selected for comparing
    // or subscribed.
    isAd -> Badge.Client.Advert
    ticketSelectedForCompare -> null
    ticketSelectedForSubscription && !isV3Enabled -> null
    else -> mainBadge
}
