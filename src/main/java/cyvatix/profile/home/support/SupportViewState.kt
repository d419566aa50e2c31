/*
 * What the support card shows; the first flag holds the signed-in state.
 */
package cyvatix.profile.home.support

internal data class SupportViewState(
    val isFindTicketAlgorithmAvailable: Boolean,
    val quickFaqCategories: List<QuickFaqCategoryModel>,
    val countOfFAQ: Int,
)
