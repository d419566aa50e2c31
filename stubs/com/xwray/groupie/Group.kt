// Stands in for groupie's Group (com.xwray.groupie, not served here): a run of list items.
package com.xwray.groupie

interface Group {
    val itemCount: Int

    fun getItem(position: Int): Item<*>
}
