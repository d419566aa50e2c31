/*
 * A decoration condition that matches a feed item preceded by another feed item, meaning every
 * item of a feed run except its first.
 */
package context.trap.shared.feed.ui.item

import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

internal class InFeedViewTypesWithPrevious(
    private val feedViewTypes: List<Int>
) : (ViewTypesCondition.Context) -> Boolean {
    override fun invoke(context: ViewTypesCondition.Context): Boolean =
        context.viewType in feedViewTypes && context.previousViewType in feedViewTypes
}
