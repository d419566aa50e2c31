/*
 * Transfer form of a destination with a guide: code and title.
 */
package cyvatix.context.trap.shared.directions.data.model

data class TrapDirectionDto(
    val iata: String,
    val title: String,
)
