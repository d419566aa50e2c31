/*
 * Decides whether a layover counts as a sightseeing stop: it must last at least the minimum
 * duration, be in a country other than the departure country (compared ignoring case), and pass
 * none of the airport-change, visa or overnight checks, while no other layover of the trip may be
 * inconvenient.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

class SightseeingLayoverChecker(
        private val airportChangeChecker: AirportChangeLayoverChecker,
        private val inconvenientLayoverChecker: InconvenientLayoverChecker,
        private val overnightChecker: OvernightLayoverChecker,
        private val visaChecker: VisaRequiredLayoverChecker
) {

    fun isSightseeing(layover: Layover, allLayovers: List<Layover>, departureCountry: String): Boolean {
        // The list minus this layover drops only its first equal element, so a duplicate still
        // gets checked.
        return layover.duration.toMinutes() >= MIN_SIGHTSEEING_DURATION
                && !layover.countryCode.equals(departureCountry, true)
                && !airportChangeChecker.isAirportChanged(layover)
                && !visaChecker.isVisaRequired(layover)
                && !overnightChecker.isOvernight(layover)
                && (allLayovers - layover).none(inconvenientLayoverChecker::isInconvenient)
    }

    companion object {

        /**
         * 420 minutes, compared against the duration in whole minutes.
         */
        private const val MIN_SIGHTSEEING_DURATION = 7 * 60
    }
}
