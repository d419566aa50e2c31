/*
 * Looks up one carrier's schedule inside a grouping.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

interface GetCarrierDirectTicketsScheduleUseCase {
    /**
     * The result is nullable, so callers must handle a carrier with no schedule in the grouping.
     */
    operator fun invoke(grouping: DirectTicketsGrouping, carrier: CarrierIata): DirectTicketsSchedule?
}
