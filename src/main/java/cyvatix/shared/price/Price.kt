package cyvatix.shared.price

/**
 * An amount for all passengers in [currency]; prices compare and subtract by amount.
 */
data class Price(
    val forAll: Double,
    val currency: String,
) : Comparable<Price> {

    /**
     * Keeps this price's currency and never checks the other's; compareTo ignores currency too.
     */
    operator fun minus(other: Price): Price = copy(forAll = forAll - other.forAll)

    override fun compareTo(other: Price): Int = forAll.compareTo(other.forAll)
}
