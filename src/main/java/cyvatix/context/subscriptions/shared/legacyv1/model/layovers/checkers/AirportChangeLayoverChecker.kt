/*
 * True when the layover's arrival and departure airports differ, compared as plain strings.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

class AirportChangeLayoverChecker {
    fun isAirportChanged(layover: Layover): Boolean = layover.arrivalAirport != layover.departureAirport
}
