package cyvatix.common.ui.recycler.decoration.condition

/**
 * A condition on an item's view type and those of its neighbours; conditions are
 * `(ViewTypesCondition.Context) -> Boolean`.
 */
class ViewTypesCondition {

    /** A missing neighbour's view type is null. */
    data class Context(
        val viewType: Int,
        val previousViewType: Int?,
        val nextViewType: Int?,
    )
}
