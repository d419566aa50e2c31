/*
 * Maps a ticket footnote to its view state, picking the string by vehicle type.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.footnotes

import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.footnotes.FootnoteViewState
import cyvatix.library.android.resource.TextModel

import ru.cyvatix.core.strings.R

/**
 * Numbered from 1; names the operating carrier and what the flights go by.
 */
fun FootnoteViewState(footnote: TicketFootnote): FootnoteViewState {
    val carrier = footnote.footnote.operatingCarrier
    // This when must cover every EquipmentType to compile, so a new type needs a string here.
    val resId = when (footnote.footnote.vehicle) {
        EquipmentType.PLANE -> R.string.results_ticket_footnote_plane
        EquipmentType.TRAIN -> R.string.results_ticket_footnote_train
        EquipmentType.BUS -> R.string.results_ticket_footnote_bus
    }
    // The zero-based index becomes the shown number, so index 0 shows as 1. The text uses the
    // carrier's default name, or its code when the name is null.
    return FootnoteViewState(
        number = footnote.index + 1,
        text = TextModel.Res(resId, listOf(carrier.name.default ?: carrier.code.value)),
    )
}
