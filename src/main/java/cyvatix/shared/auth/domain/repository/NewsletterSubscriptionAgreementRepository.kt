package cyvatix.shared.auth.domain.repository

/**
 * Exposes the consent as a read-only value; this interface offers no setter.
 */
interface NewsletterSubscriptionAgreementRepository {
    /** Whether the user agreed to get the newsletter when signing in. */
    val isEnabled: Boolean
}
