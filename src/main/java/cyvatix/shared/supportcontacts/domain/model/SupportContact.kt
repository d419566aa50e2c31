package cyvatix.shared.supportcontacts.domain.model

/**
 * A way to reach support, by its [code].
 */
sealed class SupportContact(val code: String) {

    /**
     * Contacts reached through a URL; EMAIL does not implement this and has none.
     */
    interface Linkable {
        val url: String
    }

    data class VK(override val url: String) : SupportContact("vk"), Linkable

    data class FACEBOOK(override val url: String) : SupportContact("facebook"), Linkable

    object EMAIL : SupportContact("email")
}
