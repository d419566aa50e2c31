/*
 * A price range in which either bound may be null, meaning unset.
 */
package cyvatix.context.flights.general.shared.engine.model.filters.state

data class PriceItemFilterState(
    val min: Long?,
    val max: Long?,
)
