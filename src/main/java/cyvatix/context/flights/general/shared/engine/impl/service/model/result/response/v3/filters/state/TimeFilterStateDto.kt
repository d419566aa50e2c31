/*
 * A time range with min and max kept as strings.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state

data class TimeFilterStateDto(
    val min: String,
    val max: String,
)
