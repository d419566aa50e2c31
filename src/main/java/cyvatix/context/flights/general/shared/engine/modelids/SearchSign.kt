/*
 * A plain alias, so any String is accepted wherever a search sign is expected.
 */
package cyvatix.context.flights.general.shared.engine.modelids

typealias SearchSign = String
