/*
 * Orders tag indices so tags fill each line greedily. At each step the widest unused tag that
 * still fits the remaining space is placed. When none fits, a new line starts with the first
 * unused tag in input order. Indices that fall on lines at or beyond maxLines are left out of the
 * result.
 */
package cyvatix.common.ui.widget.taglayout

class TagOrderCalculator {

    fun getTagIndicesInOptimalOrder(
        elements: List<TagElement>,
        availableWidth: Int,
        spaceBetweenElements: Int,
        maxLines: Int?
    ): List<Int> {
        val usedIndices: MutableList<Int> = mutableListOf()
        var space: Int = availableWidth
        var lineNumber = 0

        for (element in elements) {
            val suitableElement = findBestFit(elements, usedIndices, space, spaceBetweenElements)

            val shouldReturnToTheFirstElementInLine = suitableElement == null

            val elementToPlace = when {
                shouldReturnToTheFirstElementInLine -> findFirstNotUsed(elements, usedIndices)
                else -> elements.firstOrNull { it.index == suitableElement }
            }

            when {
                elementToPlace == null -> continue
                shouldReturnToTheFirstElementInLine -> {
                    lineNumber++
                    space = availableWidth - elementToPlace.width
                }
                else -> {
                    space -= elementToPlace.width + spaceBetweenElements
                }
            }

            if (maxLines == null || lineNumber < maxLines) usedIndices.add(elementToPlace.index)
        }
        return usedIndices
    }

    /**
     * The gap is added to every candidate's width, including the first tag on a line.
     */
    fun findBestFit(
        elements: List<TagElement>,
        sortedElements: List<Int>,
        availableSpace: Int,
        spaceBetweenElements: Int
    ): Int? = elements
        .filter { sortedElements.contains(it.index).not() }
        .sortedByDescending { it.width }
        .firstOrNull { it.width + spaceBetweenElements <= availableSpace }
        ?.index

    /**
     * Input order, not width, picks the tag that opens a new line.
     */
    fun findFirstNotUsed(elements: List<TagElement>, sortedElements: List<Int>) =
        elements.firstOrNull { sortedElements.contains(it.index).not() }

    data class TagElement(val index: Int, val width: Int)
}
