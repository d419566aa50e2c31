/*
 * Holds one FAQ category: its key, its title and titled text entries.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class FaqDetailDto(val categoryKey: String, val categoryTitle: String, val details: List<InnerFaqDetailDto>) {
    data class InnerFaqDetailDto(val title: String, val text: String)
}
