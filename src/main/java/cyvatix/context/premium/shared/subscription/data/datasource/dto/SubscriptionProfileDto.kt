/*
 * Holds the subscription profile: balance header texts, cashback, the tier id, static info, the
 * screen title and the referral block.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SubscriptionProfileDto(
    val cashbackBalanceHeader: BalanceHeaderDto,
    val cashback: CashbackDto,
    val tierId: String,
    val staticInfo: StaticInfoDto,
    val screenTitle: String,
    val referral: ReferralDto,
) {
    /**
     * Texts of the cashback balance header and its two buttons.
     */
    data class BalanceHeaderDto(
        val title: String,
        val balanceText: String,
        val pendingText: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    )
}
