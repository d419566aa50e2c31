/*
 * Gives country code strings their own type, kept apart from other strings.
 */
package cyvatix.shared.places

@JvmInline
value class CountryCode(val value: String)
