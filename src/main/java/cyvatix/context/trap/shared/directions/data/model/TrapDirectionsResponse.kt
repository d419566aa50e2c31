package cyvatix.context.trap.shared.directions.data.model

/**
 * The destinations that have a guide, with the header shown over guides.
 */
data class TrapDirectionsResponse(
    val directionDtos: List<TrapDirectionDto>,
    val headerDto: HeaderDto?,
)
