/*
 * The origin and destination a brand-ticket ad is targeted by.
 */
package cyvatix.shared.ads.core.domain.entity

import cyvatix.shared.places.LocationIata

data class BrandTicketTargetingParams(
    val origin: LocationIata,
    val destination: LocationIata,
)
