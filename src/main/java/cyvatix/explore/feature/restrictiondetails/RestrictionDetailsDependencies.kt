/*
 * What the restriction details screen needs from its host: one request for a city's travel
 * restrictions.
 */
package cyvatix.explore.feature.restrictiondetails

import cyvatix.explore.feature.restrictiondetails.data.TravelRestrictionsResponse
import cyvatix.library.dependencies.Dependencies
import io.reactivex.Single

interface RestrictionDetailsDependencies : Dependencies {
    fun getTravelRestrictions(city: String): Single<TravelRestrictionsResponse>
}
