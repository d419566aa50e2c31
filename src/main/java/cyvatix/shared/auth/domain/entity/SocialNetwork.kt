/*
 * A sign-in network identified by its code.
 */
package cyvatix.shared.auth.domain.entity

data class SocialNetwork(
    val code: String,
)
