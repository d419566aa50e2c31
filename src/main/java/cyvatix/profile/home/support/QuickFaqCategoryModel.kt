/*
 * A popular FAQ topic shown as a quick category: its title and link.
 */
package cyvatix.profile.home.support

internal data class QuickFaqCategoryModel(
    val name: String,
    val url: String,
)
