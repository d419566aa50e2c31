/*
 * One accepted card of a proposal, given as region and system strings.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class AcceptedCardDto(
    val region: String,
    val system: String,
)
