/*
 * Holds guides with a title, a description and titled walks.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class GuidesDto(val title: String, val description: String, val walks: List<WalkDto>) {
    data class WalkDto(val title: String)
}
