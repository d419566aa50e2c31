/*
 * A duration range with required Long min and max values.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state

data class DurationFilterStateDto(
    val min: Long,
    val max: Long,
)
