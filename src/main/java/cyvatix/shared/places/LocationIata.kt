/*
 * Gives IATA location codes their own type, distinct from plain strings.
 */
package cyvatix.shared.places

@JvmInline
value class LocationIata(val value: String)
