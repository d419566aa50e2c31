// Stands in for groupie's Section (com.xwray.groupie, not served here): an optional header
// followed by its children.
package com.xwray.groupie

open class Section(header: Group?, children: Collection<Group>) : Group {

    constructor(children: Collection<Group>) : this(null, children)

    private val groups: MutableList<Group> = listOfNotNull(header).plus(children).toMutableList()

    override val itemCount: Int get() = groups.sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var index = position
        for (group in groups) {
            if (index < group.itemCount) return group.getItem(index)
            index -= group.itemCount
        }
        throw IndexOutOfBoundsException("Position $position of $itemCount")
    }
}
