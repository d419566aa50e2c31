/*
 * Assembles the domain SubscriptionProfile from its DTO. Cashback, static info and referral go
 * through their own mappers, while the balance header, subscriber tier and profile settings are
 * built inline.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionProfileDto
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionProfile

object SubscriptionProfileMapper {

    fun SubscriptionProfile(dto: SubscriptionProfileDto): SubscriptionProfile = SubscriptionProfile(
        cashbackBalanceHeader = with(dto.cashbackBalanceHeader) {
            // These arguments are positional, so their order must match the BalanceHeader
            // constructor: title, balance, pending, then the primary and secondary button texts.
            SubscriptionProfile.BalanceHeader(title, balanceText, pendingText, primaryButtonText, secondaryButtonText)
        },
        cashback = CashbackMapper.Cashback(dto.cashback),
        subscriber = SubscriptionProfile.Subscriber(SubscriptionProfile.Tier(dto.tierId)),
        staticInfo = StaticInfoMapper.StaticInfo(dto.staticInfo),
        profileSettings = SubscriptionProfile.ProfileSettings(dto.screenTitle),
        referral = ReferralMapper.Referral(dto.referral),
    )
}
