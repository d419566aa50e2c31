/*
 * A decoration condition that matches a feed header item placed directly after any item whose view
 * type is in the feed list.
 */
package context.trap.shared.feed.ui.item

import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

internal class HeaderAfterFeedViewType(
    private val feedViewTypes: List<Int>
) : (ViewTypesCondition.Context) -> Boolean {
    override fun invoke(context: ViewTypesCondition.Context): Boolean =
        context.viewType == VIEW_TYPE_FEED_HEADER && context.previousViewType in feedViewTypes
}
