/*
 * Builds the referral entity, pairing each benefit with its progress and deriving the share button
 * from the whole DTO.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ReferralDto
import cyvatix.context.premium.shared.subscription.domain.entity.Referral

object ReferralMapper {

    /**
     * Progress is looked up in progressMap by the benefit's type, so a benefit with no entry gets
     * null progress.
     */
    fun Referral(dto: ReferralDto): Referral = Referral(
        title = dto.title,
        benefits = dto.benefits.map { benefitDto ->
            ReferralBenefitMapper.ReferralBenefit(
                benefit = benefitDto,
                progress = dto.progressMap[benefitDto.type]
            )
        },
        shareButton = ReferralShareButtonMapper.ReferralShareButton(dto)
    )
}
