/*
 * A gate whose id has the same GateId type that Proposal.gateId holds. Its name is a ContextString
 * and its payment methods are typed strings; mobileType and supportedAirlines may be null.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.shared.contextstring.ContextString

data class Gate(
    val id: GateId,
    val name: ContextString,
    val paymentMethods: List<PaymentMethod>,
    val isMobile: Boolean,
    val hideProposals: Boolean,
    val isResponsible: Boolean,
    val mobileType: String?,
    val supportedAirlines: List<CarrierIata>?,
)
