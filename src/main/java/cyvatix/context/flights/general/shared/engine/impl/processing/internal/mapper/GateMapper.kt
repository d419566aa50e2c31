/*
 * Converts an agent DTO into a Gate, turning its id into a GateId string and its label into a
 * localized name through ContextStringMapper.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AgentInfoDto
import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId

internal object GateMapper {

    fun map(sign: String, dto: AgentInfoDto, language: String): Gate {
        // A null airline list stays null instead of becoming empty, so absent and empty supported
        // airlines stay distinguishable; a label lacking the requested language is logged and
        // falls back.
        return Gate(
            id = GateId(dto.id.toString()),
            name = ContextStringMapper.map(sign, dto.label, language),
            paymentMethods = dto.paymentMethods.map { PaymentMethodMapper.map(it) },
            isMobile = dto.mobileVersion,
            hideProposals = dto.hideProposals,
            isResponsible = dto.assisted,
            mobileType = dto.mobileType,
            supportedAirlines = dto.airlineIATAs?.map(::CarrierIata),
        )
    }
}
