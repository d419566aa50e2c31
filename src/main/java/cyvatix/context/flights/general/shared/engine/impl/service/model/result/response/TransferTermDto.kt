/*
 * Terms of one transfer in a proposal, carrying only nullable tags.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class TransferTermDto(
    val tags: List<String>?,
)
