/*
 * Closed set of layover hints. All are plain markers except airport changing, which carries the
 * airports on either side of the change.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints

sealed class LayoverHint {
    object VisaRequiredLayoverHint : LayoverHint()
    object TravelRestrictionsLayoverHint : LayoverHint()
    object BaggageRecheckLayoverHint : LayoverHint()
    data class AirportChangingLayoverHint(val from: String, val to: String) : LayoverHint()
    object ShortLayoverHint : LayoverHint()
    object NightLayoverHint : LayoverHint()
    object SightseeingLayoverHint : LayoverHint()
}
