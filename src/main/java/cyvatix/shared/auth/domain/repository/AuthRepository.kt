/*
 * The source of whether a user is signed in.
 */
package cyvatix.shared.auth.domain.repository

interface AuthRepository {
    fun isLoggedIn(): Boolean
}
