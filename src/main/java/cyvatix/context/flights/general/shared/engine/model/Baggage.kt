package cyvatix.context.flights.general.shared.engine.model

/**
 * Baggage allowance, ordered from the least to the most: unknown, not included, then included
 * pieces by count and weight.
 */
sealed class Baggage : Comparable<Baggage> {
    object Unknown : Baggage()
    object NotIncluded : Baggage()
    data class Included(val count: Int, val weight: Int?) : Baggage()

    /**
     * Count is compared before weight: 2 pieces of 10 rank above 1 piece of 23. A null weight
     * sorts before any weight.
     */
    override fun compareTo(other: Baggage): Int = compareValuesBy(
        this,
        other,
        { rank(it) },
        { (it as? Included)?.count },
        { (it as? Included)?.weight },
    )

    private fun rank(baggage: Baggage): Int = when (baggage) {
        Unknown -> 0
        NotIncluded -> 1
        is Included -> 2
    }
}
