package cyvatix.context.premium.shared.subscription.domain.entity

/**
 * The user's premium account: the cashback balance and offers, the tier, the static texts and the
 * referral programme.
 */
data class SubscriptionProfile(
    val cashbackBalanceHeader: BalanceHeader,
    val cashback: Cashback,
    val subscriber: Subscriber,
    val staticInfo: StaticInfo,
    val profileSettings: ProfileSettings,
    val referral: Referral,
) {
    /**
     * Five required texts, filled by position in SubscriptionProfileMapper, so keep their order.
     */
    data class BalanceHeader(
        val title: String,
        val balanceText: String,
        val pendingText: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    )

    data class Subscriber(val tier: Tier)

    /**
     * A tier is known only by its id here.
     */
    data class Tier(val id: String)

    data class ProfileSettings(val screenTitle: String)
}
