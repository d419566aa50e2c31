/*
 * Wraps the airport code of one technical stop in the legacy model.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

data class TechnicalStop(val airportCode: String)
