package cyvatix.shared.ads.core.domain.entity

/**
 * A brand-ticket ad: the advertised gate (or comma-separated gates) and, if set, airline.
 */
data class BrandTicketParams(
    val gateId: String,
    val airlineIata: String?,
)
