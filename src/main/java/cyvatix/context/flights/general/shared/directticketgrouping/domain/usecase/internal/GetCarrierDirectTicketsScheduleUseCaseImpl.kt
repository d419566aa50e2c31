/*
 * Looks up the schedule entry of one carrier inside a direct-tickets grouping, returning null when
 * that carrier has no entry.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.internal

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.GetCarrierDirectTicketsScheduleUseCase
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

class GetCarrierDirectTicketsScheduleUseCaseImpl : GetCarrierDirectTicketsScheduleUseCase {

    override fun invoke(
        grouping: DirectTicketsGrouping,
        carrier: CarrierIata,
    ): DirectTicketsSchedule? =
        grouping.scheduleItems
            .find { it.carrier.code == carrier }
}
