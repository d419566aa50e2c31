package cyvatix.context.trap.shared.directions.domain.entity

/**
 * A destination that has a guide: its city code and the guide's title.
 */
data class TrapDirection(
    val iata: String,
    val title: String,
)
