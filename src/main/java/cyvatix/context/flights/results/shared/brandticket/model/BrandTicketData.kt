package cyvatix.context.flights.results.shared.brandticket.model

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.shared.ads.core.domain.entity.BrandTicketParams
import cyvatix.shared.ads.core.domain.entity.BrandTicketTargetingParams
import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.ads.core.domain.entity.TypedAdvertisement

/**
 * A search's brand ticket for one placement: the ad once it is answered, the ticket once one is
 * selected for it.
 */
data class BrandTicketData(
    val advertisementPlacement: Placement<BrandTicketParams, BrandTicketTargetingParams>,
    val advertisement: TypedAdvertisement<BrandTicketParams>? = null,
    val selectedTicket: Ticket? = null,
)
