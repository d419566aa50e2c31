/*
 * A closed set of known transfer tags, each a singleton holding the server string it stands for.
 * TransferTagMapper matches raw strings against the all list and returns null for any other
 * string.
 */
package cyvatix.context.flights.general.shared.engine.model.tags

sealed class TransferTag(val origin: String) {
    object VisaRequired : TransferTag("visa_required")
    object Short : TransferTag("short")
    object Long : TransferTag("long")
    object Sightseeing : TransferTag("sightseeing")
    object AirportChange : TransferTag("airport_change")
    object Overnight : TransferTag("overnight")
    object RecheckBaggage : TransferTag("recheck_baggage")
    object VirtualInterline : TransferTag("virtual_interline")
    object TravelRestrictions : TransferTag("travel_restrictions")

    companion object {
        /**
         * The getter builds a new list on every read. A new tag object must also be added here, or
         * TransferTagMapper will never return it.
         */
        val all: List<TransferTag>
            get() = listOf(
                VisaRequired, Short, Long, Sightseeing, AirportChange, Overnight, RecheckBaggage,
                VirtualInterline, TravelRestrictions,
            )
    }
}
