/*
 * A decoration condition that matches a feed view type whose next item is not a feed type, meaning
 * the last item of a run of feed items.
 */
package context.trap.shared.feed.ui.item

import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

internal class FeedViewTypeWithoutNext(
    private val feedViewTypes: List<Int>
) : (ViewTypesCondition.Context) -> Boolean {
    override fun invoke(context: ViewTypesCondition.Context): Boolean =
        context.viewType in feedViewTypes && context.nextViewType !in feedViewTypes
}
