/*
 * Closed set of transfer hints, one singleton per kind. Each detector in the detector package
 * returns one of these or null.
 */
package cyvatix.flights.search.transferhints.model

sealed class TransferHint {
    object VisaRequired : TransferHint()
    object TravelRestrictions : TransferHint()
    object RecheckBaggage : TransferHint()
    object AirportChanging : TransferHint()
    object Short : TransferHint()
    object Overnight : TransferHint()
    object VirtualInterline : TransferHint()
    object Long : TransferHint()
    object Sightseeing : TransferHint()
}
