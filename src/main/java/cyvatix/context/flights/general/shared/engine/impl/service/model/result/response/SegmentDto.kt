/*
 * A ticket segment: indexes of its flights, its transfers and optional tags.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class SegmentDto(
    val flightsIndexes: List<Int>,
    val transfers: List<TransferDto>,
    val tags: List<String>? = null,
)
