/*
 * Action carrying the tapped quick category, whose url is opened.
 */
package cyvatix.profile.home.support

internal data class QuickFaqCategoryClicked(val category: QuickFaqCategoryModel) : SupportAction
