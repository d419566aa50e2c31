/*
 * Holds only the easter egg's title.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class EasterEggDto(val title: String)
