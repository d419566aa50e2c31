/*
 * Counts of adults, children and infants for a search.
 */
package cyvatix.library.travelsdk.searchform.domain.params

data class Passengers(
    val adults: Int,
    val children: Int,
    val infants: Int,
)
