/*
 * One benefit of the benefits blocks: a title and a description.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class BenefitDto(val title: String, val description: String)
