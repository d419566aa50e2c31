/*
 * Returns the layover's own visa-required flag and computes nothing itself.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

class VisaRequiredLayoverChecker {
    fun isVisaRequired(layover: Layover): Boolean = layover.isVisaRequired
}
