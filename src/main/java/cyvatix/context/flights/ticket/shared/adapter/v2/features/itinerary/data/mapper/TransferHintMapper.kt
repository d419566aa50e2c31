/*
 * Maps each transfer hint to the string resource that describes it, returned as a resource
 * TextModel rather than resolved text.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.flights.search.transferhints.model.TransferHint
import cyvatix.library.android.resource.TextModel

class TransferHintMapper {
    operator fun invoke(hint: TransferHint): TextModel = TextModel.Res(
        when (hint) {
            TransferHint.VisaRequired -> R.string.ticket_hint_visa_required
            TransferHint.TravelRestrictions -> R.string.ticket_hint_travel_restrictions
            TransferHint.RecheckBaggage -> R.string.ticket_hint_recheck_baggage
            TransferHint.AirportChanging -> R.string.ticket_hint_airport_changing
            TransferHint.Short -> R.string.ticket_hint_short
            TransferHint.Overnight -> R.string.ticket_hint_overnight
            TransferHint.VirtualInterline -> R.string.ticket_hint_virtual_interline
            TransferHint.Long -> R.string.ticket_hint_long
            TransferHint.Sightseeing -> R.string.ticket_hint_sightseeing
        },
    )
}
