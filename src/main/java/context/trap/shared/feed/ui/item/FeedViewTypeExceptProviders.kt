/*
 * A decoration condition that matches any listed feed view type except the providers type, even
 * when the providers type is in the list.
 */
package context.trap.shared.feed.ui.item

import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

internal class FeedViewTypeExceptProviders(
    private val feedViewTypes: List<Int>
) : (ViewTypesCondition.Context) -> Boolean {
    override fun invoke(context: ViewTypesCondition.Context): Boolean =
        context.viewType in feedViewTypes && context.viewType != VIEW_TYPE_FEED_PROVIDERS
}
