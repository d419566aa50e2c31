/*
 * A marker object without fields; only one instance ever exists.
 */
package cyvatix.context.flights.results.feature.results.presentation.viewstate.items

object EmergencyInformerViewState
