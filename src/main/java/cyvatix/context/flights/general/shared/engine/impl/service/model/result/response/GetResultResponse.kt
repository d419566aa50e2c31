/*
 * One poll's answer: result chunks, an update timestamp and the finished flag.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class GetResultResponse(
    val chunks: List<ChunkDto>,
    val lastUpdateTimestamp: Long,
    val isFinished: Boolean,
)
