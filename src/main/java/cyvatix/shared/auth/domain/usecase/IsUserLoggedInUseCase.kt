/*
 * Asks the auth repository, on each call, whether a user is signed in.
 */
package cyvatix.shared.auth.domain.usecase

import cyvatix.shared.auth.domain.repository.AuthRepository

class IsUserLoggedInUseCase(
    private val authRepository: AuthRepository,
) {
    operator fun invoke(): Boolean = authRepository.isLoggedIn()
}
