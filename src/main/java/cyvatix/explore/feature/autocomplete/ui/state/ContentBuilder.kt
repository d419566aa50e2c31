/*
 * Accumulates Groupie groups and, on build, substitutes a single NoResultsItem when nothing was
 * added, unless showEmptyState is false.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.ui.item.NoResultsItem
import com.xwray.groupie.Group

class ContentBuilder {
  var showEmptyState = true
  private val items = mutableListOf<Group>()

  fun addItem(group: Group) {
    items.add(group)
  }

  fun addItems(items: List<Group>) {
    this.items.addAll(items)
  }

  /**
   * A non-empty build returns the internal mutable list itself, not a copy.
   */
  fun build(): List<Group> = if (items.isEmpty() && showEmptyState) {
    listOf(NoResultsItem())
  } else {
    items
  }
}
