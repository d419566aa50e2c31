/*
 * A category's premium standing, held as the statistics type text from the server.
 */
package cyvatix.context.trap.shared.premium.model.domain

data class CategoryPremiumConfig(
    val statisticsType: String,
)
