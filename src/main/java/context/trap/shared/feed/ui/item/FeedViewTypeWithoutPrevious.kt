/*
 * A decoration condition that matches a feed view type whose previous item is not a feed type,
 * meaning the first item of a run of feed items.
 */
package context.trap.shared.feed.ui.item

import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

internal class FeedViewTypeWithoutPrevious(
    private val feedViewTypes: List<Int>
) : (ViewTypesCondition.Context) -> Boolean {
    override fun invoke(context: ViewTypesCondition.Context): Boolean =
        context.viewType in feedViewTypes && context.previousViewType !in feedViewTypes
}
