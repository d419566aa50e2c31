// Stands in for the sign-in service: no one is signed in, and its login screen offers no social
// network and no newsletter agreement.
package cyvatix.shared.auth

import cyvatix.shared.auth.domain.entity.SocialNetwork
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.auth.domain.repository.NewsletterSubscriptionAgreementRepository
import cyvatix.shared.auth.domain.repository.SocialNetworkInteractor

class SignInStandIn : AuthRepository, NewsletterSubscriptionAgreementRepository, SocialNetworkInteractor {

    override fun isLoggedIn(): Boolean = false

    override val isEnabled: Boolean = false

    override val authNetworks: List<SocialNetwork> = emptyList()
}
