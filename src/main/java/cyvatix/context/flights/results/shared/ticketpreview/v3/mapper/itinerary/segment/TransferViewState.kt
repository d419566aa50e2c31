/*
 * Builds a transfer's view state from three parts. The duration text comes from the injected short
 * duration formatter, alongside the transfer's isShort flag. The city name comes through
 * requireDefault, and each danger maps to resource text in its original order.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover.TransferViewState
import cyvatix.library.android.resource.TextModel

import ru.cyvatix.core.strings.R

/**
 * The duration text is the formatter's raw output rather than a resource, so the formatter alone
 * decides its wording.
 */
internal fun TransferViewState(
    transfer: TicketSegment.Layover.Transfer,
    dependencies: TransferViewStateMapperDependencies,
): TransferViewState = TransferViewState(
    duration = TransferViewState.Duration(
        text = TextModel.Raw(dependencies.shortDurationFormatter.format(transfer.duration)),
        isShort = transfer.isShort,
    ),
    cityName = TextModel.Raw(transfer.cityName.requireDefault()),
    dangers = transfer.dangers.map { it.text },
)

/**
 * Each danger kind maps to exactly one string resource. The when has no else branch, so a new
 * Danger subtype won't compile until it gets a string here.
 */
internal val TicketSegment.Layover.Transfer.Danger.text: TextModel
    get() {
        val resId = when (this) {
            is TicketSegment.Layover.Transfer.Danger.AirportChange -> {
                R.string.results_ticket_transfer_danger_airport_change
            }
            is TicketSegment.Layover.Transfer.Danger.Overnight -> {
                R.string.results_ticket_transfer_danger_night
            }
            is TicketSegment.Layover.Transfer.Danger.VisaRequired -> {
                R.string.results_ticket_transfer_danger_visa
            }
            is TicketSegment.Layover.Transfer.Danger.Sightseeing -> {
                R.string.results_ticket_transfer_danger_sightseeing
            }
        }
        // Returns a resource reference, so the text is resolved from resources when it is shown.
        return TextModel.Res(resId)
    }
