/*
 * Collects BlockItems in insertion order and, on build, tags each one with its position so the
 * items render as one visual group.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.ui.item.BlockItem
import cyvatix.explore.feature.autocomplete.ui.model.BlockPositionType

class Block {
  var items: MutableList<BlockItem<*>> = mutableListOf()

  fun addItem(item: BlockItem<*>) {
    items.add(item)
  }

  /**
   * Mutates the items in place and returns the same list. One item gets SINGLE, two get FIRST and
   * LAST, three get FIRST, INNER and LAST, and an empty list is returned empty.
   */
  fun build(): List<BlockItem<*>> {
    items.forEachIndexed { index, item ->
      item.positionType = when {
        items.size == 1 -> BlockPositionType.SINGLE
        index == 0 -> BlockPositionType.FIRST
        index == items.lastIndex -> BlockPositionType.LAST
        else -> BlockPositionType.INNER
      }
    }
    return items
  }
}
