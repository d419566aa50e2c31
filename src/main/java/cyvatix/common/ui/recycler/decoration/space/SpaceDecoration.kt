package cyvatix.common.ui.recycler.decoration.space

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets items by the spaces of [config]: its own sides and gaps apply to every item, then each
 * `space { }` rule in order, a later rule overriding the sides it sets. A rule marked `first` or
 * `last` applies only to the first or last item.
 */
class SpaceDecoration(private val config: Config) : RecyclerView.ItemDecoration() {

    constructor(block: Config.() -> Unit) : this(Config().apply(block))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position keeps the zero offsets RecyclerView gives it.
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        // With one item, that item is both first and last.
        val isLast = position == state.itemCount - 1
        (listOf(config) + config.spaces)
            .filter { (!it.first || isFirst) && (!it.last || isLast) }
            .forEach { space ->
                // A gap separates an item from the one before it, so the first item gets none.
                if (!isFirst) {
                    // horizontal and left both write outRect.left; within one rule left wins
                    // because it is applied later.
                    space.horizontal?.let { outRect.left = it }
                    space.vertical?.let { outRect.top = it }
                }
                space.left?.let { outRect.left = it }
                space.top?.let { outRect.top = it }
                // No bottom offset is ever set, so vertical gaps come only from top.
                space.right?.let { outRect.right = it }
            }
    }

    /**
     * A null side leaves whatever an earlier rule set.
     */
    open class Space {
        var first: Boolean = false
        var last: Boolean = false
        var left: Int? = null
        var top: Int? = null
        var right: Int? = null

        /** Gap between neighbouring items of a horizontal list. */
        var horizontal: Int? = null

        /** Gap between neighbouring items of a vertical list. */
        var vertical: Int? = null
    }

    class Config : Space() {
        internal val spaces = mutableListOf<Space>()

        /**
         * Reads and writes vertical of the config itself.
         */
        var verticalSpace: Int? by this::vertical

        /**
         * Rules apply in the order they are added.
         */
        fun space(block: Space.() -> Unit) {
            spaces += Space().apply(block)
        }
    }
}
