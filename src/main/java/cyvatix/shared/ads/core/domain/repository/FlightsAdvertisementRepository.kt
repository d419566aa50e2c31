package cyvatix.shared.ads.core.domain.repository

import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.ads.core.domain.entity.TypedAdvertisement
import io.reactivex.Maybe

/**
 * Generic so an ad's params match its placement's P at compile time.
 */
interface FlightsAdvertisementRepository {
    /** The ad sold for [placement] under [targetingParams]; empty when none is. */
    fun <P, T> getAdvertisement(placement: Placement<P, T>, targetingParams: T): Maybe<TypedAdvertisement<P>>
}
