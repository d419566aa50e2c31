package cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

/**
 * Arrival 23:30 plus a 45-minute duration gives 00:15 next day, so overnight.
 */
class OvernightLayoverChecker {
    /**
     * The next flight leaves on a later local date than the previous one landed.
     */
    fun isOvernight(layover: Layover): Boolean =
        layover.arrival.plus(layover.duration).toLocalDate() > layover.arrival.toLocalDate()
}
