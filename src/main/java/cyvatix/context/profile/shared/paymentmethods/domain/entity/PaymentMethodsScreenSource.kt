package cyvatix.context.profile.shared.paymentmethods.domain.entity

/**
 * Where the payment methods screen was opened: the profile or the search results.
 */
enum class PaymentMethodsScreenSource(val sourceName: String) {
    PROFILE("profile"),
    SERP("serp"),
}
