/*
 * A title and a subtitle for a block header.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class HeaderTextsDto(val title: String, val subtitle: String)
