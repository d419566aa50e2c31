/*
 * A stop airport code with an optional duration in seconds.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class TechnicalStopDto(
    val airport: String,
    val durationSeconds: Long?,
)
