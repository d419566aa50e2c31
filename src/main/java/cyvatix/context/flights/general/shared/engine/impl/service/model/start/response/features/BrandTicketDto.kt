/*
 * A brand campaign of an agent: agent id, a placement string and an optional pixel URL.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.features

data class BrandTicketDto(
    val agentId: Int,
    val placement: String,
    val pixelUrl: String?,
)
