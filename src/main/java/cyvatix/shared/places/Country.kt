/*
 * A country by code, with a display name as a ContextString.
 */
package cyvatix.shared.places

import cyvatix.shared.contextstring.ContextString

data class Country(
    val code: CountryCode,
    val name: ContextString,
)
