/*
 * A price-range proposal filter whose bounds call notifyChanged on every set, so anyone observing
 * the tree sees each move. Its snapshot holds the bounds only while the range is narrowed.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.base.Filter

/**
 * Keeps proposals whose unified price lies in [selectedMinPrice]..[selectedMaxPrice], a part of
 * the results' [minPrice]..[maxPrice].
 */
class PriceFilter(
    val minPrice: Double,
    val maxPrice: Double,
) : Filter<Proposal>("price") {

    var selectedMinPrice: Double = minPrice
        set(value) {
            field = value
            notifyChanged()
        }

    var selectedMaxPrice: Double = maxPrice
        set(value) {
            field = value
            notifyChanged()
        }

    /**
     * Enabled once either bound moves inside the full range; e.g. with 100.0..500.0, a
     * selectedMinPrice of 150.0 enables it.
     */
    override val isEnabled: Boolean get() = selectedMinPrice > minPrice || selectedMaxPrice < maxPrice

    /**
     * Both bounds are inclusive: with 150.0..500.0 selected, a price of exactly 150.0 passes.
     */
    override fun isPassed(item: Proposal): Boolean =
        !isEnabled || item.unifiedPrice.forAll in selectedMinPrice..selectedMaxPrice

    /**
     * Empty while the whole range is selected, so that a later result's wider range stays whole.
     */
    override fun takeSnapshot(): Map<String, Any> =
        if (isEnabled) mapOf(MIN to selectedMinPrice, MAX to selectedMaxPrice) else emptyMap()

    /**
     * Any map is accepted, since restore simply skips a bound that is missing or not a Double.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean = true

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        (snapshot[MIN] as? Double)?.let { selectedMinPrice = it }
        (snapshot[MAX] as? Double)?.let { selectedMaxPrice = it }
    }

    /**
     * Setting the two bounds one by one notifies twice.
     */
    override fun reset() {
        selectedMinPrice = minPrice
        selectedMaxPrice = maxPrice
    }

    private companion object {
        const val MIN = "price_min"
        const val MAX = "price_max"
    }
}
