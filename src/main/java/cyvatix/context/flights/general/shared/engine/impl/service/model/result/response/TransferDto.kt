/*
 * A transfer of a segment, carrying only a nullable list of tags.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class TransferDto(
    val tags: List<String>?,
)
