/*
 * An ad label whose domain may be null when none is given.
 */
package cyvatix.context.flights.general.shared.engine.model.ads

data class AdLabel(val domain: String?)
