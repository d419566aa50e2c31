package cyvatix.profile.home.support

/**
 * A way to reach support: its [url], or none for email.
 */
data class ContactModel(
    val code: String,
    val type: Type,
    val url: String?,
    val isRecentUsed: Boolean,
) {
    /**
     * The support channel; only EMAIL goes without a url.
     */
    enum class Type {
        VK,
        FACEBOOK,
        EMAIL,
    }
}
