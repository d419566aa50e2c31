// Stands in for the sign-in service and the guestia profile behind it: no one is signed in, so
// there is no profile.
package cyvatix.shared.auth

import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.guestia.domain.entity.GuestiaProfile
import cyvatix.shared.guestia.domain.repository.GuestiaProfileRepository

class SignInStandIn : AuthRepository, GuestiaProfileRepository {

    override fun isLoggedIn(): Boolean = false

    override suspend fun getProfile(): GuestiaProfile? = null
}
