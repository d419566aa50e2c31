// Stands in for Google Ad Manager's brand-ticket (custom native) ads: no campaign is booked, so
// every placement answers with no ad.
package cyvatix.shared.ads.core

import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.ads.core.domain.entity.TypedAdvertisement
import cyvatix.shared.ads.core.domain.repository.FlightsAdvertisementRepository
import io.reactivex.Maybe

class AdManagerFlightsAdvertisementRepository : FlightsAdvertisementRepository {

    override fun <P, T> getAdvertisement(placement: Placement<P, T>, targetingParams: T): Maybe<TypedAdvertisement<P>> =
        Maybe.empty()
}
