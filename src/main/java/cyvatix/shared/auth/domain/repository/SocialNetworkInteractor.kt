package cyvatix.shared.auth.domain.repository

import cyvatix.shared.auth.domain.entity.SocialNetwork

/**
 * Read-only list of sign-in options; an empty list leaves none to offer.
 */
interface SocialNetworkInteractor {
    /** The networks the login screen offers to sign in with. */
    val authNetworks: List<SocialNetwork>
}
