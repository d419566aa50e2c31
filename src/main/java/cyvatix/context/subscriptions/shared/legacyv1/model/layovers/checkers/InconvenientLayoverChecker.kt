/*
 * Flags a layover as inconvenient when it is under one hour, overnight or changes airports,
 * checked in that order and stopping at the first true; exactly one hour is long enough.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import java.time.Duration

class InconvenientLayoverChecker(
    private val airportChangeChecker: AirportChangeLayoverChecker,
    private val overnightChecker: OvernightLayoverChecker,
) {
    /**
     * Shorter than an hour, overnight or with a change of airport.
     */
    fun isInconvenient(layover: Layover): Boolean =
        layover.duration < Duration.ofHours(1) ||
            overnightChecker.isOvernight(layover) ||
            airportChangeChecker.isAirportChanged(layover)
}
