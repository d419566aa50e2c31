/*
 * A titled description, used for cashback details and for the carbonDioxide entry.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AdditionalDetailDto(val title: String, val description: String)
